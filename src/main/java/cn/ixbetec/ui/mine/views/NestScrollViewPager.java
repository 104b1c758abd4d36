/*
 * A ViewPager declared as a NestedScrollingChild whose overrides each just forward to the
 * inherited View implementation, so it scrolls like a plain ViewPager. Nothing here calls
 * setNestedScrollingEnabled, so the inherited flag decides whether these nested-scroll calls reach
 * a parent at all.
 */
package cn.ixbetec.ui.mine.views;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 嵌套滚动
 */

public class NestScrollViewPager extends ViewPager implements NestedScrollingChild {

    public NestScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return super.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return super.isNestedScrollingEnabled();
    }

    /**
     * Returns true only if a parent accepts the nested scroll; the dispatch calls then report to
     * that parent.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return super.startNestedScroll(axes);
    }

    /**
     * This is the constructor used when the pager is inflated from an XML layout.
     */
    public NestScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
