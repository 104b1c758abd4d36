/*
 * A reorderable list of time-sort items that takes its drag and dismiss callbacks through
 * `DragItemAdapter`. A move swaps two entries in `items` and tells the RecyclerView; a dismiss
 * removes the entry and tells it likewise. Because the list and the view are updated together,
 * `getItemCount` and the positions bound in `onBindViewHolder` stay in step. Each holder fills its
 * own views in `bindItem` and resets its background when a touch starts or ends.
 */
package cn.ixbetec.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.TFOPodTimeSortItem;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragItemAdapter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.ItemTouchViewHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TFOTimeSortAdapter extends RecyclerView.Adapter<TFOTimeSortAdapter.ItemViewHolder> implements
        DragItemAdapter {

    /**
     * Owned by the adapter and starts empty; every move and dismiss edits it in place.
     */
    private List<TFOPodTimeSortItem> items = new ArrayList<>();

    @Override public int getItemCount() {
        return items.size();
    }


    /**
     * The position must be within the list, or `List.remove` throws before the view is told
     * anything.
     */
    @Override public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_sort, parent, false);
        return new ItemViewHolder(v);
    }

    @Override public boolean onItemMove(int fromPosition, int toPosition) {
        // Both positions must be in range; swapping exchanges just the two entries, so it matches
        // `notifyItemMoved` when the positions are next to each other.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        LogUtils2.logDebug("TimeSortAdapter", "fromPosition: " + fromPosition + "toPosition:" + toPosition);
        // Returns true for every move.
        return true;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        @BindView(R.id.iv_time_sort) ImageView ivTimeSort;
        @BindView(R.id.tv_time_title) TextView tvTimeTitle;
        @BindView(R.id.tv_time_date) TextView tvTimeDate;
        @BindView(R.id.tv_time_summary) TextView tvTimeSummary;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the background to colour 0, fully transparent, when the item is picked up.
         */
        @Override public void onItemSelected() {
            itemView.setBackgroundColor(0);
        }

        /**
         * Also resets to transparent, so a dropped row ends with the same background as a selected
         * one.
         */
        @Override public void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        public void bindItem(TFOPodTimeSortItem item) {
            // A null item leaves the holder showing whatever it was last bound to.
            if (item == null) return;
            tvTimeTitle.setText(item.getTitle());
            tvTimeDate.setText(DateFormatter.format(Long.valueOf(item.getCreate_time())));
            // The content is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            tvTimeSummary.setText(Html.fromHtml(item.getContent()));
            String imageUrl = item.getImage_url();
            // A null or empty URL hides the image, so a recycled row does not keep a previous
            // item's picture.
            if (!TextUtils.isEmpty(imageUrl)) {
                ivTimeSort.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(imageUrl).into(ivTimeSort);
            } else {
                ivTimeSort.setVisibility(View.GONE);
            }
        }
    }
}
