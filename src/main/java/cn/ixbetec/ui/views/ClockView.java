/*
 * Shows an analogue clock from an inflated layout and turns its hour and minute hand images to a
 * given time. setTime converts the hour and minutes to angles and animates each hand's rotation
 * property to its angle over duration milliseconds at a constant rate. A call that arrives while
 * an animation is still running cancels it and restarts it toward the new angle from wherever the
 * hand is at that moment.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.LogUtils2;

import com.nineoldandroids.animation.ObjectAnimator;

public class ClockView extends RelativeLayout {

    private ImageView hourHand;//时针
    private ImageView minuteHand;//分针
    /**
     * Animation length in milliseconds, shared by both hands.
     */
    private int duration = 300;
    private ObjectAnimator hourAnimator; // 时针动画
    private ObjectAnimator minuteAnimator; // 分针动画

    /**
     * Last target angles; set on every setTime but read back only when a running animation is
     * restarted.
     */
    private float hourDegree = 0.0f;
    private float minuteDegree = 0.0f;

    public ClockView(Context context) {
        super(context);
        initViews(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The inflated layout must contain ImageViews with ids iv_hour and iv_minute, otherwise
        // the hand fields stay null.
        LayoutInflater.from(context).inflate(R.layout.layout_clock_view, this);
        hourHand = (ImageView) findViewById(R.id.iv_hour);
        minuteHand = (ImageView) findViewById(R.id.iv_minute);
    }

    private float computeHourAngle(int hour, int minutes) {
        // 30 degrees per hour plus 0.5 per minute, so 3:40 gives 90 + 20 = 110; Java's % keeps the
        // sign, so negative input yields negative angles.
        return hour % 12 * 30.0F + minutes % 60 * 0.5F;
    }

    private float computeMinuteAngle(int minutes) {
        // 6 degrees per minute, so 40 minutes gives 240.
        return (minutes % 60) * 6f;
    }

    public void setTime(int hour, int minutes) {

        float hourAngle = computeHourAngle(hour, minutes);
        float minuteAngle = computeMinuteAngle(minutes);
        LogUtils2.logDebug("---------->", "H:" + hour + "M:" + minutes + "-->Hd:" + hourAngle + "Md:" + minuteAngle);
        if (this.hourAnimator == null || !this.hourAnimator.isRunning()) {
            // With a single value, ofFloat animates from the hand's current rotation to the
            // target, so each call continues from where the hand is.
            hourAnimator = ObjectAnimator.ofFloat(hourHand, "rotation", new float[]{hourAngle});
            hourDegree = hourAngle;
            hourAnimator.setDuration(duration);
            hourAnimator.setInterpolator(new LinearInterpolator());
            hourAnimator.start();
        } else {
            // still running: cancel and restart towards the new angle
            hourDegree = hourAngle;
            hourAnimator.cancel();
            // setFloatValues keeps the one-value form, so the restarted run also starts from the
            // current rotation.
            hourAnimator.setFloatValues(hourDegree);
            hourAnimator.start();
        }
        if (this.minuteAnimator == null || !this.minuteAnimator.isRunning()) {
            minuteAnimator = ObjectAnimator.ofFloat(minuteHand, "rotation", new float[]{minuteAngle});
            minuteDegree = minuteAngle;
            minuteAnimator.setDuration(duration);
            minuteAnimator.setInterpolator(new LinearInterpolator());
            minuteAnimator.start();
        } else {
            minuteDegree = minuteAngle;
            minuteAnimator.cancel();
            minuteAnimator.setFloatValues(minuteDegree);
            minuteAnimator.start();
        }
    }


}
