/*
 * Shows a group's time entries as cards, optionally headed by a row that reports how many pictures
 * relate to the current user. The header occupies a placeholder TimeObj with an empty time ID at
 * position 0 of the shared data list. It renders as a header only while aboutMePicCount is above
 * zero. Callers insert the placeholder with addHeaderPlaceholder and set or add to the count with
 * isHeaderPosition and isFooterPosition. The delete icon resets the count and removes the
 * placeholder.
 */
package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.ui.group.views.GroupTimeCardView;

import java.util.List;

public class GroupTimeListAdapter extends BaseRecyclerAdapter<TimeObj> {

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_TIME = 2;

    private View.OnClickListener headerClickListener;

    /**
     * Passed unchanged to every card's bind call.
     */
    private GroupObj group;
    /**
     * Count shown in the header; zero makes position 0 render as an ordinary card.
     */
    private int aboutMePicCount = 0;


    public GroupTimeListAdapter(Context context, GroupObj group, List<TimeObj> data) {
        super(context, data);
        this.group = group;
    }


    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_group_time_list_about_me_pic_count, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // Cards are built in code rather than inflated, one GroupTimeCardView per holder.
            GroupTimeCardView cardView = new GroupTimeCardView(context);
            return new GroupTimeCardViewHolder(cardView);
        }
    }

    /**
     * 移除header
     */
    public void removeHeaderPlaceholder() {
        // Zeroing the count first makes position 0 report the card type from now on, even when no
        // placeholder is found.
        isHeaderPosition(0);
        List<TimeObj> data = getData();
        if (data != null && data.size() > 0) {
            // Only an entry with an empty time ID is treated as the placeholder, so a real entry
            // at position 0 is never removed.
            if (TextUtils.isEmpty(data.get(0).getTimeId())) {
                data.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * 累加与我相关的图片数量
     *
     * @param picCount 图片数量
     */
    public void isFooterPosition(int picCount) {
        // For example, isHeaderPosition(3) followed by isFooterPosition(2) leaves a count of 5.
        this.aboutMePicCount += picCount;
    }

    /**
     * 设置与我相关的图片数量
     *
     * @param picCount 图片数量
     */
    public void isHeaderPosition(int picCount) {
        this.aboutMePicCount = picCount;
    }

    /**
     * 添加header
     */
    public void addHeaderPlaceholder() {
        List<TimeObj> data = getData();
        // An empty list gets the placeholder appended, and a list that already starts with one is
        // left alone. No change notification is sent, so the caller must refresh.
        if (data == null || data.isEmpty()) {
            getData().add(new TimeObj());
        } else {
            boolean isPlaceholder = TextUtils.isEmpty(data.get(0).getTimeId());
            if (!isPlaceholder) {
                getData().add(0, new TimeObj());
            }
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // The header type depends only on the count, not on whether the placeholder exists.
        if (position == 0 && aboutMePicCount > 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_TIME;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getDataItemViewType(position) == ITEM_TYPE_HEADER) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            // The count is formatted into a string resource and parsed as HTML, so that resource
            // may carry markup.
            vh.tvCount.setText(Html.fromHtml(String.format(context.getString(R.string.group_time_about_me_pic_count), aboutMePicCount)));
            if (headerClickListener != null) {
                vh.tvCount.setOnClickListener(headerClickListener);
            }
            // The delete icon removes the header whether or not headerClickListener is set.
            vh.ivDelete.setOnClickListener(v -> removeHeaderPlaceholder());
        } else {
            GroupTimeCardViewHolder viewHolder = (GroupTimeCardViewHolder) holder;
            viewHolder.cardView.bind(group, getData().get(position), position);
        }
    }

    public int getPicCount() {
        return aboutMePicCount;
    }

    public void setHeaderClickListener(View.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    protected Animator[] createItemAnimators(View itemView) {
        // Returns no animators for any item view.
        return new Animator[0];
    }

    static class GroupTimeCardViewHolder extends RecyclerView.ViewHolder {
        GroupTimeCardView cardView;

        GroupTimeCardViewHolder(GroupTimeCardView view) {
            super(view);
            cardView = view;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
