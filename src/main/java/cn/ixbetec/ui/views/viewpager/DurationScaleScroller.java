/*
 * A Scroller that multiplies the duration of every five-argument startScroll by durationScale, so
 * a scale of 2 makes the page animation take twice as long.
 */
package cn.ixbetec.ui.views.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 翻页速度控制 （添加比率控制，原原速度相比路）
 */

public class DurationScaleScroller extends Scroller {
    private double durationScale = 1;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


    /**
     * 设置翻页速度
     */
    public void setDurationScale(double durationScale) {
        this.durationScale = durationScale;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The int cast truncates the product: 250 ms at scale 1.5 gives 375 ms, and 250 ms at
        // 0.333 gives 83 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
