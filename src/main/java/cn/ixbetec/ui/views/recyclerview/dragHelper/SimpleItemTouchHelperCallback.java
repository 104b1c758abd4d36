/*
 * Connects an ItemTouchHelper to a DragItemAdapter. The helper asks this callback which moves are
 * allowed, and the callback passes each accepted drag step and each swipe on to the adapter as
 * adapter positions. Long-press dragging and swiping are both on until the setters turn them off.
 * In a grid, rows drag in all four directions but cannot be swiped; in other layouts they drag up
 * and down and swipe to either side. Rows that implement ItemTouchViewHolder are told when they
 * are picked up and when they are released.
 */
package cn.ixbetec.ui.views.recyclerview.dragHelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder (up and down, in a grid also sideways) and swipe to dismiss, handed to a
 * {@link DragItemAdapter}; rows that are {@link ItemTouchViewHolder}s hear when they are picked
 * up and let go.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final DragItemAdapter adapter;
    private boolean swipeEnabled = true;
    private boolean longPressDragEnabled = true;

    public SimpleItemTouchHelperCallback(DragItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Swipe flags are 0 here, so grid rows are never swiped, even while swipeEnabled is
            // true.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        // Both START and END are allowed, so a swipe to either side dismisses the row.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true makes the helper treat the source row as now sitting at the target's
        // position, so the adapter should have moved its data to match.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is ignored; either side dismisses the row in the same way.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a gesture ends, the helper reports IDLE with a null holder, so this test skips that
        // case. The release is handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base reset runs first, then the row is told it was let go, so the row's own clear
        // styling is applied last.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
