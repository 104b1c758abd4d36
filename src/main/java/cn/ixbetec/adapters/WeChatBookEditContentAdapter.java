/*
 * Lists WeChat content items for editing, one row per item. getViewHolder inflates a row into a
 * WeChatBookEditContentAdapter$ViewHolder. bindData shows the update date, the selection state,
 * the summary and, when images exist, a nested photo grid. It also tags the edit and
 * date-selection views with the item under key 2131231570.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.WeChatContentItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;

import java.util.List;

public class WeChatBookEditContentAdapter extends BaseRecyclerAdapter<WeChatContentItem> {
    public WeChatBookEditContentAdapter(Context mContext, List<WeChatContentItem> list) {
        super(mContext, list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_wechat_edit_item_change, parent, false);
        return new WeChatBookEditContentAdapter$ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder viewHolder, int position) {
        // In the next statement getUpdateDate is multiplied by 1000L, so 1500000000 becomes
        // 1500000000000 before being formatted as yyyy-MM-dd. The long literal makes the
        // multiplication long, so an int value cannot overflow.
        WeChatContentItem contentItem = list.get(position);

        ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).tvCreateDate.setText(DateFormatter.format("yyyy-MM-dd", contentItem.getUpdateDate() * 1000L));

        ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).updateDateSelected(contentItem.isSelected());
        ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).updateTimelineSelected(contentItem.isSelected());

        // An empty or null summary hides the text view but leaves its old text in place. A
        // non-empty summary sets the text and makes the view visible again, which matters because
        // holders are recycled.
        if (TextUtils.isEmpty(contentItem.getSummary())) {
            ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).tvSummary.setVisibility(View.GONE);
        } else {
            ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).tvSummary.setText(contentItem.getSummary());
            ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).tvSummary.setVisibility(View.VISIBLE);
        }

        // A new grid adapter is built on every bind and receives this row's position and the
        // item's selected flag. The flag decides whether photo selection marks appear. A null or
        // empty image list hides the grid instead.
        if (contentItem.getImgObjList() != null && contentItem.getImgObjList().size() > 0) {
            ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).gvPhoto.setVisibility(View.VISIBLE);
            ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).gvPhoto.setAdapter(new WeChatBookEditContentPhotoGridAdapter(context, contentItem.getImgObjList(), position, contentItem.isSelected()));
        } else {
            ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).gvPhoto.setVisibility(View.GONE);
        }

        ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).tvEdit.setTag(2131231570, contentItem);
        ((WeChatBookEditContentAdapter$ViewHolder) viewHolder).llDateSelected.setTag(2131231570, contentItem);

    }

    /**
     * One view type, 0, for every row.
     */
    @Override
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Returns an empty array, so no item animators are supplied.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }
}
