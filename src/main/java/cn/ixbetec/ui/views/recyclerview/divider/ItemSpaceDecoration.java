/*
 * Copies one fixed Rect of left, top, right and bottom offsets into every item's offsets, whatever
 * the item's position. The Rect is stored as given and read on each query, so changing it later
 * changes the spacing.
 */
package cn.ixbetec.ui.views.recyclerview.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The same space, given per side, around every item. */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final Rect space;

    public ItemSpaceDecoration(Rect space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space);
    }
}
