/*
 * Backs a reorderable, dismissable list of time-sort items: the ItemTouchHelperAdapter callbacks
 * onItemMove and onItemDismiss change the shared list in place and notify the view. getItems hands
 * out that same list, so callers see the current order after dragging.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.PodTimeSortItem;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.views.recyclerview.dragHelper.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

public class TimeSortAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    private final List<PodTimeSortItem> items;
    /**
     * Package-visible so item holders can load images with it.
     */
    final Context context;

    public TimeSortAdapter(Context context, List<PodTimeSortItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public TimeSortAdapter$ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TimeSortAdapter$ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_time_sort_item, parent, false);
        return new TimeSortAdapter$ItemViewHolder(this, view);
    }

    public void bindItem(TimeSortAdapter$ItemViewHolder holder, int position) {
        final PodTimeSortItem item = items.get(position);
        holder.bindData(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TimeSortAdapter$ItemViewHolder) holder, position);

    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the item from the shared list, so getItems no longer contains it.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removing then inserting shifts the items in between; e.g. for [A,B,C], moving 0 to 2
        // gives [B,C], then [B,C,A].
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        LogUtil.log("TimeSortAdapter", "fromPosition: " + fromPosition + "toPosition:" + toPosition);
        // Every move is reported as accepted.
        return true;
    }

    public List<PodTimeSortItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
