/*
 * A relative layout that inflates a layout containing a seek bar and passes the seek bar's
 * listener and progress through. `setProgress` shifts the given value before applying it.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.ButterKnife;

public class BrightnessControlView extends RelativeLayout {

    SeekBar seekBar;

    public BrightnessControlView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), 2130903362, this);
        seekBar = ButterKnife.findById(this, 2131690851);
    }

    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setProgress(int progress) {
        // The seek bar is set 51 above the value passed in. For example, 0 sets it to 51 and -10
        // sets it to 41.
        seekBar.setProgress(progress + 51);
    }
}
