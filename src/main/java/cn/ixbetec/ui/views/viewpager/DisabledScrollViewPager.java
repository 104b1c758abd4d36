/*
 * A ViewPager that ignores scrollTo calls while scrollable is false, so its scroll offset stays
 * where it is until setScrollable(true) is called.
 */
package cn.ixbetec.ui.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DisabledScrollViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves like a plain ViewPager until setScrollable(false) is
     * called.
     */
    private boolean scrollable = true;

    public DisabledScrollViewPager(Context context) {
        super(context);
    }

    public DisabledScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollable) {// 判断是否可以滚动
            super.scrollTo(x, y);
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
