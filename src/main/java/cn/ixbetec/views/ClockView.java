/*
 * Shows a clock face from an inflated layout holding hour and minute hand images, and turns the
 * hands to match a given time. updateTime converts the time to angles, then for each hand either
 * reuses its stored animator, detaching the old listener and attaching a new rotation listener
 * that carries the target angle, or builds a fresh one on the "rotation" property with a linear
 * interpolator and the shared duration. The latest target angles are kept in hourAngle and
 * minuteAngle.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixbetec.R;
import cn.ixbetec.utils.LogUtil;

public class ClockView extends RelativeLayout {

    ImageView hourView;
    ImageView minuteView;
    private com.g.a.s hourAnimator;
    private com.g.a.s minuteAnimator;
    private com.g.a.c hourListener;
    private com.g.a.c minuteListener;

    /**
     * Passed to each newly created animator as its duration.
     */
    private int duration = 300;

    private float hourAngle = 0;
    private float minuteAngle = 0;

    public ClockView(Context context) {
        super(context);
        initView(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_digital_clock, this);
        hourView = (ImageView) findViewById(R.id.hourView);
        minuteView = (ImageView) findViewById(R.id.minuteView);
    }


    /**
     * Hour and minute are reduced modulo 12 and 60 before use, so 25 and 75 act as 1 and 15.
     */
    public void updateTime(int hour, int minute) {
        float h = computeHourAngle(hour, minute);
        float mm = computeMinuteAngle(minute);
        LogUtil.log("---------->", "H:" + hour + "M:" + minute + "-->Hd:" + h + "Md:" + mm);

        // Reuse path, taken when an hour animator already exists and its c() returns true: the
        // previous listener is passed to b, a new HourRotationListener holding h is attached, and
        // then b() is called.
        if (hourAnimator != null && hourAnimator.c()) {
            if (hourListener != null) {
                hourAnimator.b(hourListener);
            }
            hourAngle = h;
            animateHour(hourAngle);

            hourAnimator.b();
        } else {
            // Otherwise a new animator is built on the hour view's rotation property with h as its
            // only value, given the duration and a LinearInterpolator, and then a() is called.
            hourAnimator = com.g.a.s.a(hourView, "rotation", new float[]{h});
            hourAngle = h;
            hourAnimator.b(duration);
            hourAnimator.a(new LinearInterpolator());
            hourAnimator.a();
        }

        // The minute hand follows the same two paths with its own animator, listener and angle.
        if (minuteAnimator != null && minuteAnimator.c()) {
            if (minuteListener != null) {
                minuteAnimator.b(minuteListener);
            }
            minuteAngle = mm;
            animateMinute(minuteAngle);
            minuteAnimator.b();
        } else {
            minuteAnimator = com.g.a.s.a(minuteView, "rotation", new float[]{mm});
            minuteAngle = mm;
            minuteAnimator.b(duration);
            minuteAnimator.a(new LinearInterpolator());
            minuteAnimator.a();
        }

    }

    /**
     * For 14:30 this gives 2 * 30 + 30 * 0.5 = 75 degrees, halfway between the 2 and 3 positions.
     */
    private float computeHourAngle(int hour, int minute) {
        // 30 degrees per hour plus 0.5 degrees per minute
        return (hour % 12) * 30 + (minute % 60) * 0.5f;
    }

    /**
     * For minute 30 this gives 180 degrees.
     */
    private float computeMinuteAngle(int minute) {
        // 6 degrees per minute
        return (minute % 60) * 6;
    }

    /**
     * The listener is kept in hourListener so that the next updateTime can pass it back to the
     * animator's b.
     */
    private void animateHour(float h) {
        hourListener = new HourRotationListener(this, h);
        hourAnimator.a(hourListener);
    }

    private void animateMinute(float mm) {
        minuteListener = new MinuteRotationListener(this, mm);
        minuteAnimator.a(minuteListener);
    }
}
