/*
 * A pager that lets no IllegalArgumentException from touch interception escape, reporting the
 * event as not intercepted instead, and that can freeze its scroll position on request.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * The super class also scrolls through this overridable method, so with scrolling disabled its
     * own position changes land here and are dropped too.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled)
            super.scrollTo(x, y);
    }
}
