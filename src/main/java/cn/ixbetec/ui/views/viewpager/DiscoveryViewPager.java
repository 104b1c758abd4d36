/*
 * A ViewPager that ignores touch input while scanScroll is false. Both touch hooks then return
 * false without calling the superclass, so swipes are neither intercepted from child views nor
 * used to turn pages.
 */
package cn.ixbetec.ui.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滚动
 */

public class DiscoveryViewPager extends ViewPager {
    private boolean scanScroll = true;

    public DiscoveryViewPager(Context context) {
        super(context);
    }

    public DiscoveryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here lets the events pass on to child views instead of the pager.
        return scanScroll ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScroll ? super.onTouchEvent(event) : false;
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
}
