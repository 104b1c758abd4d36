package cn.ixbetec.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * A pager inside another swiping parent: while touched it keeps the parent from taking the swipe,
 * unless set intercepted (e.g. on an edge page), when the parent may take it.
 */
public class DecoratorViewPager extends ViewPager {
    private ViewGroup nestedParent;
    private boolean intercepted;

    public DecoratorViewPager(Context context) {
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedParent(ViewGroup nestedParent) {
        this.nestedParent = nestedParent;
    }

    public void setIntercepted(boolean intercepted) {
        this.intercepted = intercepted;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(!intercepted);
        }
        return super.dispatchTouchEvent(ev);
    }
}
