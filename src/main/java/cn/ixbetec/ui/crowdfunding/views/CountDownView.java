/*
 * A compound view that shows a remaining time as days, hours, minutes and seconds, each at least
 * two digits wide. setExpiredCountSeconds stores the count and redraws. start then posts a
 * one-second callback on the seconds field, which decrements the count, redraws and posts the next
 * callback. release sets the stopped flag and drops the seconds view, which ends the chain at its
 * next run.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class CountDownView extends LinearLayout {

    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;

    /**
     * Whole seconds still to show, decremented by one on each tick.
     */
    private long remainingSeconds = 0;
    private boolean stopped = false;

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout into this LinearLayout itself, so binding uses this view as both
        // target and source.
        inflate(context, R.layout.view_count_down, this);

        ButterKnife.bind(this, this);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public void setExpiredCountSeconds(long expireSeconds) {
        this.remainingSeconds = expireSeconds;
        updateDisplay();
    }

    private void updateDisplay() {
        // Returns early after release, when tvSeconds has been set to null.
        if (tvSeconds == null) {
            return;
        }

        long dayCount,hourCount,minuteCount,secondCount;
        String text;
        // Example: 90061 seconds gives 1 day (86400), 3661 left gives 1 hour, 90061 % 3600 = 61
        // gives 1 minute, and 90061 % 60 = 1 gives 1 second, shown as 01 01 01 01. An exact
        // multiple of a unit shows 00 in the smaller fields, because each remainder test is then
        // false.
        if (remainingSeconds >= 24 * 60 * 60) {
            dayCount = remainingSeconds / (24 * 60 * 60);
            text = padTwoDigits(dayCount);
            tvDays.setText(text);
        }else{
            tvDays.setText("00");
        }

        if (remainingSeconds >= 60 * 60 && remainingSeconds % (24 * 60 * 60) > 0) {
            hourCount = remainingSeconds % (24 * 60 * 60) / (60 * 60);
            text = padTwoDigits(hourCount);
            tvHours.setText(text);
        }else{
            tvHours.setText("00");
        }

        if (remainingSeconds >= 60 && remainingSeconds % (60 * 60) > 0) {
            minuteCount = remainingSeconds % (60 * 60) / 60;
            text = padTwoDigits(minuteCount);
            tvMinutes.setText(text);
        }else{
            tvMinutes.setText("00");
        }

        if (remainingSeconds > 0 && remainingSeconds % 60 > 0) {
            secondCount = remainingSeconds % 60;
            text = padTwoDigits(secondCount);
            tvSeconds.setText(text);
        }else{
            tvSeconds.setText("00");
        }

    }

    private String padTwoDigits(long value) {
        // Adds one leading zero below ten. Values of 100 or more, such as 123 days, keep all their
        // digits.
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    // Ticks once per second until the count reaches zero or the view is released
    private void scheduleTick() {
        // A null seconds view means release already ran or binding never happened. Calling release
        // sets stopped, so later calls return at once.
        if (tvSeconds == null) {
            release();
            return;
        }
        if (stopped) {
            return;
        }


        if (remainingSeconds == 0) {
            return;
        }

        // The callback runs on the view's UI thread after about a second and then reschedules
        // itself, so each start begins one chain of ticks.
        tvSeconds.postDelayed(() -> {
            --remainingSeconds;
            updateDisplay();
            postInvalidate();
            scheduleTick();

        }, 1000);
    }

    public void start() {
        scheduleTick();
    }

    /**
     * After this the pending tick returns at its next run and updateDisplay does nothing. Nothing
     * in this class sets stopped back to false.
     */
    public void release() {
        stopped = true;
        tvSeconds = null;
    }
}
