/*
 * Pairs an Android SeekBar reference with an integer length through plain getters and setters; it
 * has no JSON or parcel support.
 */
package cn.ixbetec.support.api.models;

import android.widget.SeekBar;

public class SeekBarInfoObj {

    private SeekBar seekBar;
    private int length;

    public int getLength() {
        return length;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

}
