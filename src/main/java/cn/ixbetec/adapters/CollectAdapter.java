/*
 * Fills the rows of a list of CollectItem entries. getView reuses a row view and its holder from
 * the view's tag, or inflates a new row and stores its holder in the tag. An item of data type 1
 * then shows its title and formatted time, while any other type hides them and shows the cover
 * view with the item's image. Each row carries its item as a tag, and the delete button hands the
 * item to postDeleteEvent, which wraps it in a CollectDeleteEvent.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.CollectItem;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.events.CollectDeleteEvent;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 收藏adapter
 */
public class CollectAdapter extends BaseListAdapter<CollectItem> {

    /**
     * 构造方法
     */
    public CollectAdapter(Context mContext, List<CollectItem> mList) {
        super(mContext, mList);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CollectAdapter$ViewHolder viewHolder;
        // 加载列表滑动View
        if (convertView != null) {
            viewHolder = (CollectAdapter$ViewHolder) convertView.getTag();
        } else {
            // The holder is created once per inflated view and cached in the tag, which the branch
            // above depends on.
            convertView = inflater.inflate(2130968856, null);
            viewHolder = new CollectAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        final CollectItem mTopicMode = list.get(position);
        // 话题显示标题和时间，其他显示封面
        if (mTopicMode.getDataType() == 1) {
            viewHolder.mStoreTopic.setVisibility(View.VISIBLE);
            viewHolder.mStoreTopicTime.setVisibility(View.VISIBLE);
            viewHolder.mIvTbCover.setVisibility(View.GONE);
            viewHolder.mStoreTopic.setText(mTopicMode.getDataTitle());
            // The stored date is multiplied by 1000 before formatting, e.g. 1500000000 becomes
            // 1500000000000; the long literal makes the product a long, so it cannot overflow int.
            viewHolder.mStoreTopicTime.setText(DateFormatter.format("yyyy-MM-dd kk:mm", mTopicMode.getDate() * 1000L));
        } else {
            try {
                viewHolder.mStoreTopic.setVisibility(View.GONE);
                viewHolder.mStoreTopicTime.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.mIvTbCover.setVisibility(View.VISIBLE);
            Glide.b(context)
                    .a(mTopicMode.getDataImage())
                    .a()
                    .a(2130837718)
                    .b(2130837718)
                    .a(viewHolder.mIvTbCover);
        }
        viewHolder.mTvTitle.setText(mTopicMode.getDataTitle());
        String authorName = mTopicMode.getAuthorName();
        // Falls back to the author object's nickname when the name is null or empty, so that
        // object must then be present.
        if (TextUtils.isEmpty(authorName)) {
            authorName = mTopicMode.getAuthor().getNickName();
        }
        viewHolder.mTvHostName.setText("作者:" + authorName);
        viewHolder.mStoreTopicMain.setTag(2131231570, mTopicMode);
        viewHolder.mSwipe.setTag(2131231570, mTopicMode);
        // The lambda captures this row's item, so every rebind replaces the listener and a click
        // refers to the item currently shown.
        viewHolder.mBtnDelete.setOnClickListener(v -> postDeleteEvent(mTopicMode, v));
        return convertView;
    }

    /**
     * 删除点击事件
     */
    static void postDeleteEvent(CollectItem mStoreModel, View v) {
        org.greenrobot.eventbus.c.a().d(new CollectDeleteEvent(mStoreModel));
    }
}
