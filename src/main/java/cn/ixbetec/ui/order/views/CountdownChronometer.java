package cn.ixbetec.ui.order.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * A chronometer that counts down to a wall-clock deadline: setBase takes the deadline in epoch
 * milliseconds. The time left is written with the custom format (days, hours, minutes, seconds)
 * and then put into the %s of setFormat's text. It stops at zero.
 */
public class CountdownChronometer extends Chronometer {
    private long deadline;
    private String chronoFormat = "%1$d:%2$02d:%3$02d:%4$02d";
    private String format;

    public CountdownChronometer(Context context) {
        this(context, null);
    }

    public CountdownChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(chronometer -> updateCountdown());
    }

    @Override
    public void setBase(long deadline) {
        this.deadline = deadline;
        super.setBase(SystemClock.elapsedRealtime());
        updateCountdown();
    }

    @Override
    public void setFormat(String format) {
        this.format = format;
        updateCountdown();
    }

    public void setCustomChronoFormat(String chronoFormat) {
        this.chronoFormat = chronoFormat;
        updateCountdown();
    }

    private void updateCountdown() {
        // Runs once from Chronometer's constructor, before this class's fields are set.
        if (chronoFormat == null) {
            return;
        }
        long left = Math.max(0, deadline - System.currentTimeMillis()) / 1000;
        String time = String.format(Locale.CHINA, chronoFormat, left / 86400, left % 86400 / 3600, left % 3600 / 60, left % 60);
        setText(format == null ? time : String.format(format, time));
        if (left == 0) {
            stop();
        }
    }
}
