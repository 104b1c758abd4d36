/*
 * Shows the list of private-message conversations: each row gets an avatar, the sender's nickname,
 * the newest message, its time and an unread badge. createHolder builds a
 * PrivateMsgAdapter$MsgViewHolder, and bindHolder fills it from the PrivateMsgItem at that
 * position. Rows carry their item and user info as view tags, and a tap on the delete button is
 * turned into a MsgDeleteEvent holding the item and its position.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.PrivateMsgItem;
import cn.ixbetec.events.MsgDeleteEvent;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;
import cn.ixbetec.common.utils.DateFormatter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 私信adapter
 */

public class PrivateMsgAdapter extends BaseRecyclerAdapter<PrivateMsgItem> {

    public PrivateMsgAdapter(Context context, List<PrivateMsgItem> datas, int mode) {
        super(context, datas);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_private_msg, null);
        PrivateMsgAdapter$MsgViewHolder viewHolder = new PrivateMsgAdapter$MsgViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, final int position) {
        PrivateMsgAdapter$MsgViewHolder msgViewHolder = (PrivateMsgAdapter$MsgViewHolder) holder;
        PrivateMsgItem item = getItem(position);
        // Both placeholder arguments are built from the nickname, and a CircleTransformation is
        // passed before the chain ends at ivIcon.
        Glide.b(context)
                .a(item.getUserInfo().getAvatar()).a()
                .a(AvatarPlaceholder.createPlaceholder(item.getUserInfo().getNickName()))
                .b(AvatarPlaceholder.createPlaceholder(item.getUserInfo().getNickName()))
                .a(new CircleTransformation(context))
                .a(msgViewHolder.ivIcon);

        msgViewHolder.tvUserName.setText(item.getUserInfo().getNickName());
        // getMsgDate is treated as seconds and scaled to milliseconds, so 1000 becomes 1000000.
        // Multiplying by the long 1000L does the product in long arithmetic, so large second
        // counts cannot overflow int.
        msgViewHolder.tvTime.setText(DateFormatter.format(item.getMsgDate() * 1000L));
        msgViewHolder.tvNewestMsg.setText(item.getContent());
        // These tags let click handling read the row's item from mSwipe and the user info from
        // ivIcon without going back to the adapter's list.
        msgViewHolder.mSwipe.setTag(R.id.tag_data, item);
        msgViewHolder.ivIcon.setTag(R.id.tag_data, item.getUserInfo());
        // 设置未读消息数
        if(item.getUnReadCount() > 0){
            msgViewHolder.bvUnReadCount.setText(item.getUnReadCountString());
            msgViewHolder.bvUnReadCount.setVisibility(View.VISIBLE);
        }else{
            // The else branch is needed because holders are recycled; without it a badge shown for
            // an earlier item would stay on this row.
            msgViewHolder.bvUnReadCount.setVisibility(View.GONE);
        }

        msgViewHolder.ivIcon.setTag(R.id.tag_data, item.getUserInfo());
        msgViewHolder.ivIcon.setTag(R.id.tag_data,item.getUserInfo());
        //删除事件
        msgViewHolder.mBtnDelete.setOnClickListener(v -> onDeleteClick(item,position,v));
    }

    /**
     * The item and the position captured when the row was bound are packed into a MsgDeleteEvent
     * and passed to org.greenrobot.eventbus.c.a().d. The position is the bind-time one, not a
     * fresh lookup at click time.
     */
    static void onDeleteClick(PrivateMsgItem item ,int position , View view){
        org.greenrobot.eventbus.c.a().d(new MsgDeleteEvent(item,position));
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Returns no animators for any row.
        return new Animator[0];
    }

}
