/*
 * Renders a one-to-one chat as RecyclerView rows. Each row holds both a friend bubble and an own
 * bubble, and only one is shown, chosen by the message's from field. A time header appears above a
 * message unless it follows the previous message by less than fifteen minutes. The friend's avatar
 * comes from the UserObj passed in. The user's own avatar URL is read once from UserPrefs in the
 * constructor, while the own nickname used for the placeholder is read on every bind.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.db.DialogObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.TextViewWithImg;
import cn.ixbetec.views.avatar.AvatarPlaceholder;
import cn.ixbetec.views.link.AutoLinkMovement;

import com.bumptech.glide.Glide;

import java.util.List;

public class DialogAdapter extends BaseRecyclerAdapter<DialogObj> {

    //超过15分钟显示时间
    private final int maxTimeGap = 15 * 60;
    /**
     * Captured at construction, so a later change to the stored avatar is only seen by a new
     * adapter.
     */
    String myAvatarUrl;
    UserObj friendUser;

    public DialogAdapter(Context context, List<DialogObj> list, UserObj friend) {
        super(context, list);
        friendUser = friend;
        myAvatarUrl = UserPrefs.getAvatar();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.content_dialog_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
        // The header was made visible just above because holders are recycled. The gap check may
        // then hide it again.
        DialogObj item = getItem(position);
        // The first message always shows its time header.
        if (position != 0) {
            DialogObj preItem = getItem(position - 1);
            // Times are in seconds, as they are multiplied by 1000 when formatted, so the gap is
            // 900 seconds. Messages at 1000 and 1800 differ by 800, and the header is hidden. At
            // 1000 and 2000 the difference is 1000, and the header is shown. A negative
            // difference, as with out-of-order items, also hides it.
            if (item.time - preItem.time < maxTimeGap) {
                ((ViewHolder) holder).tvTime.setVisibility(View.GONE);
            }
        }
        ((ViewHolder) holder).tvTime.setText(
                DateFormatter.formatDialogTime(item.time * 1000L));
        ((ViewHolder) holder).rlFriend.setVisibility(item.from == 1 ? View.VISIBLE : View.GONE);
        ((ViewHolder) holder).rlMy.setVisibility(item.from == 1 ? View.GONE : View.VISIBLE);
        // A from value of 1 marks a friend message. Any other value is drawn as the user's own
        // message.
        if (item.from == 1) {
            // With an empty friend avatar URL no load is started, so a recycled ImageView keeps
            // its previous image. Text holding the literal "<a href" gets auto-link mask 0. Other
            // text gets WEB_URLS set before setText, because the mask is applied when the text is
            // set. Both cases use AutoLinkMovement.
            if (!TextUtils.isEmpty(friendUser.getAvatar())) {
                Glide.b(context).a(friendUser.getAvatar())
                        .a(AvatarPlaceholder.fromName(friendUser.getNickName()))
                        .b(AvatarPlaceholder.fromName(friendUser.getNickName()))
                        .a().a(new CircleTransformation(context)).a(((ViewHolder) holder).ivFriend);
            }

            //带链接
            if (item.content.indexOf("<a href") >= 0) {
                ((ViewHolder) holder).tvFriend.setAutoLinkMask(0);
                ((ViewHolder) holder).tvFriend.setMovementMethod(AutoLinkMovement.getInstance());
                ((ViewHolder) holder).tvFriend.setText(item.content);
            } else {
                ((ViewHolder) holder).tvFriend.setAutoLinkMask(Linkify.WEB_URLS);
                ((ViewHolder) holder).tvFriend.setText(item.content);
                ((ViewHolder) holder).tvFriend.setMovementMethod(AutoLinkMovement.getInstance());
            }
            ((ViewHolder) holder).ivFriend.setTag(2131231570, friendUser);
        } else {
            // Same pattern for the own bubble: skip the avatar load on an empty URL, then choose
            // the link mask by the presence of "<a href".
            if (!TextUtils.isEmpty(myAvatarUrl)) {
                Glide.b(context).a(myAvatarUrl).a(AvatarPlaceholder.fromName(UserPrefs.getNickName()))
                        .b(AvatarPlaceholder.fromName(UserPrefs.getNickName()))
                        .a().a(new CircleTransformation(context)).a(((ViewHolder) holder).ivMy);
            }
            //带链接
            if (item.content.indexOf("<a href") >= 0) {
                ((ViewHolder) holder).tvMy.setAutoLinkMask(0);
                ((ViewHolder) holder).tvMy.setMovementMethod(AutoLinkMovement.getInstance());
                ((ViewHolder) holder).tvMy.setText(item.content);
            } else {
                ((ViewHolder) holder).tvMy.setAutoLinkMask(Linkify.WEB_URLS);
                ((ViewHolder) holder).tvMy.setText(item.content);
                ((ViewHolder) holder).tvMy.setMovementMethod(AutoLinkMovement.getInstance());
            }
            ((ViewHolder) holder).ivMy.setTag(2131231570, item.friendId);
        }
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so one view type suffices.
        return 0;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        // An empty array, so rows get no item animators.
        return new Animator[0];
    }

    /**
     * Both bubbles live in every row layout, and binding toggles rlFriend and rlMy between VISIBLE
     * and GONE.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(2131624939)
        ImageView ivFriend;
        @Bind(R.id.iv_portrait)
        ImageView ivMy;
        @Bind(R.id.rl_dialog_friend)
        RelativeLayout rlFriend;
        @Bind(R.id.rl_dialog_my)
        RelativeLayout rlMy;
        @Bind(R.id.comment_item)
        TextViewWithImg tvFriend;
        @Bind(R.id.contents)
        TextViewWithImg tvMy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
