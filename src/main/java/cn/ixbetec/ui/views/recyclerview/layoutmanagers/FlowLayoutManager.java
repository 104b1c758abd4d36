/*
 * Lays out every item on each layout pass. Each item is measured and placed after the previous one
 * on the line; when an item would cross the right padding, a new line starts below the tallest
 * item so far. scrollOffset is how far the content is scrolled, and contentHeight is the total
 * height found in the last layout. Scrolling only shifts the attached views by the clamped amount
 * and reuses that layout, so all items stay attached.
 */
package cn.ixbetec.ui.views.recyclerview.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out left to right like words, starting a new line when one no longer fits; the list
 * scrolls vertically. With {@code autoMeasure} a wrap_content list takes the height of its lines.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final boolean autoMeasure;
    private int scrollOffset;
    private int contentHeight;

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // x > left keeps the first item of a line on that line even when it is wider than the
            // whole line. Example: with right 300, an 80-wide item at x 250 moves to a new line.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Items are placed at content coordinates minus the current scroll, so a relayout
            // keeps the views where the user had scrolled.
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + w, y + h - scrollOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        int laidOutOffset = scrollOffset;
        // If the content shrank, the offset is clamped into 0 to contentHeight minus the view
        // height, and views laid out at the old offset are shifted by the difference. Example: old
        // offset 500 and new maximum 300 move the views down 200.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(laidOutOffset - scrollOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Clamps dy so the offset stays within 0 to max. Example with offset 100 and max 400: dy
        // -150 gives -100, and dy 500 gives 300.
        int consumed = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
