package cn.ixbetec.ui.views.recyclerview.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space for a vertical list of cards: {@code verticalSpace} above the first item and below each
 * item, {@code horizontalSpace} on their left and right.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpace;
    private final int horizontalSpace;
    private final int firstSpace;

    public VerticalSpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this(verticalSpace, horizontalSpace, verticalSpace);
    }

    /**
     * firstSpace goes above the first item instead of verticalSpace.
     */
    public VerticalSpaceItemDecoration(int verticalSpace, int horizontalSpace, int firstSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
        this.firstSpace = firstSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? firstSpace : 0;
        outRect.bottom = verticalSpace;
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
    }
}
