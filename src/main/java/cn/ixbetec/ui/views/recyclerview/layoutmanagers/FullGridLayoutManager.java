package cn.ixbetec.ui.views.recyclerview.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid laid inside a scrolling list: it takes the full height of all its rows and leaves
 * vertical scrolling to the list around it.
 */
public class FullGridLayoutManager extends GridLayoutManager {

    public FullGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
