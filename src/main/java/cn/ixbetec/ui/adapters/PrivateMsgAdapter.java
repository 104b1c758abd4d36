/*
 * Shows private message conversations in a RecyclerView, one row per PrivateMsgItem, with the
 * sender's avatar, nickname, time, latest content and an unread badge. Rows are created and bound
 * through BaseRecyclerAdapter's createDataViewHolder and bindDataViewHolder hooks, with a single
 * view type and no item animators. Deleting is not done here: the row's delete button posts a
 * PrivateMsgHolder with the item and its position on the default EventBus.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.PrivateMsgHolder;
import cn.ixbetec.support.api.models.PrivateMsgItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.BadgeView;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;
import cn.ixbetec.util.DateFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PrivateMsgAdapter extends BaseRecyclerAdapter<PrivateMsgItem> {


    public PrivateMsgAdapter(Context context, List<PrivateMsgItem> items, int itemLayoutResId) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_private_msg, null);
        return new MsgViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgViewHolder mh = (MsgViewHolder) holder;
        final PrivateMsgItem mitem = getItem(position);
        // The avatar is center-cropped and passed through CropCircleTransformation. While it
        // loads, and if loading fails, the drawable built from the nickname is shown instead.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(mitem.getUserInfo().getAvatar());
        requestBuilder.centerCrop();
        requestBuilder.placeholder(TextLinkBuilder.buildLink(mitem.getUserInfo().getNickName()));
        requestBuilder.error(TextLinkBuilder.buildLink(mitem.getUserInfo().getNickName()));
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        requestBuilder.into(mh.ivIcon);
        mh.tvUserName.setText(mitem.getUserInfo().getNickName());
        // The stored date is multiplied by 1000 before formatting, so 1500000000 becomes
        // 1500000000000. The long literal keeps the product from overflowing an int.
        mh.tvTime.setText(DateFormatter.formatTime(mitem.getMsgDate() * 1000L));
        mh.tvNewestMsg.setText(mitem.getContent());
        // Tags use resource keys, so the swipe layout holds the message and the avatar holds its
        // user info without the two clashing.
        mh.mSwipe.setTag(R.string.tag_obj, mitem);
        mh.ivIcon.setTag(R.string.tag_obj, mitem.getUserInfo());
        // The badge is hidden with GONE when there are no unread messages, so a recycled row does
        // not show a stale count.
        if (mitem.getUnReadCount() > 0) {
            mh.bvUnReadCount.setText(mitem.getUnReadCountString());
            mh.bvUnReadCount.setVisibility(View.VISIBLE);
        } else {
            mh.bvUnReadCount.setVisibility(View.GONE);
        }
        mh.ivIcon.setTag(R.string.tag_obj, mitem.getUserInfo());
        mh.ivIcon.setTag(R.string.tag_obj, mitem.getUserInfo());
        // The listener captures the position at bind time and is replaced on every bind.
        mh.mBtnDelete.setOnClickListener(view -> EventBus.getDefault().post(new PrivateMsgHolder(mitem, position)));
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }


    static class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvNewestMsg)
        TextView tvNewestMsg;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.item_private_msg_badge)
        BadgeView bvUnReadCount;
        @BindView(R.id.btn_delete)
        Button mBtnDelete;
        @BindView(R.id.swipe)
        LinearLayout mSwipe;

        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
