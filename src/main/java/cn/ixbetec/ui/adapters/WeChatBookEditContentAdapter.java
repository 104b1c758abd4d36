/*
 * Lists content entries for book editing, one row per WeChatContentItem. Binding a row shows its
 * update date, its selection icons, an optional summary and a nested photo grid built from the
 * item's images. It also tags the edit and date views with the item for click handling. After each
 * bind it recounts the selected items across the whole list and reports the total through
 * SelectedCountListener, which must be set before any row binds.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.WeChatContentItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.views.NoScrollGridView;
import cn.ixbetec.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class WeChatBookEditContentAdapter extends BaseRecyclerAdapter<WeChatContentItem> {
    /**
     * Receives the selected count on every bind. It is called without a null check, so
     * setCountListener has to come first.
     */
    private SelectedCountListener countListener;

    public WeChatBookEditContentAdapter(Context context, List<WeChatContentItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wechat_book_edit_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int viewType) {
        // The int named viewType serves as the index into data.
        WeChatContentItem item = data.get(viewType);
        final ViewHolder holder = (ViewHolder) viewHolder;

        // updateDate is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // e.g. 42 becomes 42000.
        holder.tvCreateDate.setText(DateFormatter.format("yyyy-MM-dd", item.getUpdateDate() * 1000L));
        // Both icons follow the same isSelected flag, so they always agree.
        holder.updateDateIcon(item.isSelected());
        holder.updateTimelineIcon(item.isSelected());

        if (TextUtils.isEmpty(item.getSummary())) {
            holder.tvSummary.setVisibility(View.GONE);
        } else {
            holder.tvSummary.setText(item.getSummary());
            holder.tvSummary.setVisibility(View.VISIBLE);
        }
        if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
            holder.gvPhoto.setVisibility(View.VISIBLE);
            // A new grid adapter is created on every bind. It carries this row's index and
            // selection state, so each photo cell can record its parent row and show its check
            // mark only when the row is selected.
            WeChatBookEditContentPhotoGridAdapter adapter = new WeChatBookEditContentPhotoGridAdapter(context, item.getImgObjList(), viewType, item.isSelected());
            holder.gvPhoto.setAdapter(adapter);
        } else {
            holder.gvPhoto.setVisibility(View.GONE);
        }
        // Click handlers find the item through tag_obj on these two views.
        holder.tvEdit.setTag(R.string.tag_obj, item);
        holder.llDateSelected.setTag(R.string.tag_obj, item);
        // Only the list's size is used, with one entry per selected item across all of data. For
        // example, with 3 of 5 items selected, 3 is reported. The scan repeats on every row bind.
        List<String> temps = new ArrayList<>();
        for (WeChatContentItem imgObj : data) {
            if (imgObj.isSelected()) temps.add("selected");
        }
        countListener.onSelectedCountChanged(temps.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_date_selected)
        LinearLayout llDateSelected;
        @BindView(R.id.iv_date_selected)
        ImageView ivDateSelected;
        @BindView(R.id.tv_createDate)
        TextView tvCreateDate;
        @BindView(R.id.iv_timeline_selected)
        ImageView ivTimelineSelected;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.gv_photo)
        NoScrollGridView gvPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateDateIcon(boolean isSelected) {
            if (isSelected) {
                ivDateSelected.setImageResource(R.drawable.ic_wechat_book_edit_content_date_selected);
            } else {
                ivDateSelected.setImageResource(R.drawable.ic_wechat_book_edit_content_date_unselected);
            }
        }

        public void updateTimelineIcon(boolean isSelected) {
            if (isSelected) {
                ivTimelineSelected.setImageResource(R.drawable.ic_qq_photo_book_timeline_selected);
            } else {
                ivTimelineSelected.setImageResource(R.drawable.ic_qq_photo_book_timeline_unselected);
            }
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // There is a single row layout, so createDataViewHolder ignores viewType.
        return 0;
    }

    /**
     * Because it fires on every bind, the same count may be reported many times in a row.
     */
    public interface SelectedCountListener {
        public void onSelectedCountChanged(int selectedCount);
    }

    public void setCountListener(SelectedCountListener countListener) {
        this.countListener = countListener;
    }

}
