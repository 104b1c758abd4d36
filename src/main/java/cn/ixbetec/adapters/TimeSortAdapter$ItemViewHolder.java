/*
 * Displays one time-sort entry (title, formatted date, summary and an optional image) and reacts
 * to drag selection callbacks. bindData fills the views from a PodTimeSortItem, loading the image
 * through Glide with the adapter's context.
 */
package cn.ixbetec.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.PodTimeSortItem;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.views.recyclerview.dragHelper.ItemSelectionCallback;

import com.bumptech.glide.Glide;

public class TimeSortAdapter$ItemViewHolder extends RecyclerView.ViewHolder
        implements ItemSelectionCallback {
    @Bind(R.id.ivTimeSort)
    ImageView ivTimeSort;
    @Bind(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @Bind(R.id.tvTimeDate)
    TextView tvTimeDate;
    @Bind(R.id.tvTimeSummary)
    TextView tvTimeSummary;
    final TimeSortAdapter adapter;

    public TimeSortAdapter$ItemViewHolder(TimeSortAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both selection callbacks set the same transparent background, so a held row looks no
     * different.
     */
    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void bindData(PodTimeSortItem item) {
        if (item == null) return;
        tvTimeTitle.setText(item.getTitle());
        // The date is in seconds; the long cast before multiplying by 1000 keeps milliseconds from
        // overflowing int, e.g. 1,500,000,000 s becomes 1,500,000,000,000 ms.
        tvTimeDate.setText(DateFormatter.formatDate(((long) item.getDate() * 1000)));
        tvTimeSummary.setText(item.getContent());
        String imageUrl = item.getImageUrl();
        // With no image URL the image view is GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(imageUrl)) {
            ivTimeSort.setVisibility(View.VISIBLE);
            Glide.b(adapter.context).load(imageUrl).into(ivTimeSort);
        } else {
            ivTimeSort.setVisibility(View.GONE);
        }
    }
}
