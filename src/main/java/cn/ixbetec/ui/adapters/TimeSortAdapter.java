/*
 * Backs a drag-to-reorder list of entries, each showing a title, a formatted time, a summary and
 * an optional image. Moves and swipes from the drag helper change the list given to the
 * constructor in place and notify the matching positions. `getItems` returns that same list, so
 * the caller reads the new order from it. The inner holder binds one entry and uses the adapter's
 * context and `formatDate`.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.PodTimeSortItem;
import cn.ixbetec.support.utils.ContentUtils;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragItemAdapter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.ItemTouchViewHolder;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.List;

public class TimeSortAdapter extends RecyclerView.Adapter<TimeSortAdapter.ItemViewHolder> implements DragItemAdapter {

    private final Context context;
    private final List<PodTimeSortItem> items;

    public TimeSortAdapter(Context context, List<PodTimeSortItem> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time_sort, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item is taken out and put back at the target, matching the move animation for any
        // distance.
        items.add(toPosition, items.remove(fromPosition));
        // For example, moving from 0 to 2 in [A, B, C] first gives [B, C] and then [B, C, A]. The
        // notify call uses the same two positions.
        notifyItemMoved(fromPosition, toPosition);
        LogUtils2.logDebug("TimeSortAdapter", ("fromPosition: " + fromPosition) + "toPosition:" + toPosition);
        // Returning true tells the drag helper the move was accepted.
        return true;
    }

    /**
     * 获取时光列表
     *
     * @return 时光列表
     */
    public List<PodTimeSortItem> getItems() {
        return items;
    }

    public String formatDate(long timeMills) {
        return formatDateWithPattern("yyyy-MM-dd kk:mm", timeMills);
    }

    public String formatDateWithPattern(String format, long timeMills) {
        // The default calendar uses the device's time zone, so the text shows local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMills);
        return DateFormat.format(format, calendar).toString();
    }

    /**
     * Not static, so `bind` can use the adapter's `context` and `formatDate`.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchViewHolder {

        @BindView(R.id.iv_time_sort)
        ImageView ivTimeSort;
        @BindView(R.id.tv_time_title)
        TextView tvTimeTitle;
        @BindView(R.id.tv_time_date)
        TextView tvTimeDate;
        @BindView(R.id.tv_time_summary)
        TextView tvTimeSummary;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // The selected and cleared states look the same: both are transparent.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        public void bind(PodTimeSortItem item) {
            // A null entry leaves the recycled row showing whatever it was last bound to.
            if (item == null) {
                return;
            }
            tvTimeTitle.setText(item.getTitle());
            // The entry's time is in seconds and is scaled to milliseconds. The `1000L` makes the
            // product a long, so 1500 s becomes 1,500,000 ms without `int` overflow.
            tvTimeDate.setText(formatDate(item.getDate() * 1000L));
            tvTimeSummary.setText(ContentUtils.formatContent(item.getContent()));
            String imageUrl = item.getImageUrl();
            // An empty or null URL hides the image with `GONE`, so the text takes its space. A
            // rebound row shows the image again.
            if (!TextUtils.isEmpty(imageUrl)) {
                ivTimeSort.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrl).into(ivTimeSort);
            } else {
                ivTimeSort.setVisibility(View.GONE);
            }
        }
    }
}
