/*
 * Pairs a SeekBar widget with an int length. It is a plain holder with no @JsonObject annotation,
 * unlike its neighbors.
 */
package cn.ixbetec.api.models;

import android.widget.SeekBar;

public class SeekBarInfoObj {

    private int length;
    private SeekBar seekBar;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
