package cn.ixbetec.ui.views.recyclerview.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** A grid whose height wraps its rows when the list is wrap_content. */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
