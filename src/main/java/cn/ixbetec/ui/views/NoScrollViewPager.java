/*
 * ViewPager whose finger swiping can be switched off, as it is by default, while page changes made
 * from code still work.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {//带控制效果的ViewPager
    /**
     * 是否可以左右滚动
     */
    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * default unavailable scroll
     *
     * @param scrollEnabled available or unavailable scroll
     */
    public void canScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * setCurrentItem and scrollTo only pass through to ViewPager, so code can change pages even
     * while swiping is off.
     */
    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(position);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE is blocked, so down and up events still pass on and taps on child views
        // keep working. Returning false here leaves the move to the children.
        if (!scrollEnabled && ev.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled && ev.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        return super.onTouchEvent(ev);
    }


}
