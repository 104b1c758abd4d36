/*
 * A ViewPager whose swipe paging can be switched off. While scanScroll is false, MOVE events are
 * neither intercepted nor handled, so finger drags do not change pages, but setCurrentItem still
 * changes them from code.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping stays off until setScanScroll(true) is called.
     */
    private boolean scanScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events other than moves still reach super; a blocked move returns false, which reports
        // it as unhandled.
        if (scanScroll || ev.getAction() != MotionEvent.ACTION_MOVE)
            return super.onTouchEvent(ev);
        else
            return scanScroll ? super.onTouchEvent(ev) : false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves blocked moves to the child pages instead of taking them for
        // paging.
        if (scanScroll || ev.getAction() != MotionEvent.ACTION_MOVE)
            return super.onInterceptTouchEvent(ev);
        else
            return scanScroll ? super.onInterceptTouchEvent(ev) : false;
    }
}
