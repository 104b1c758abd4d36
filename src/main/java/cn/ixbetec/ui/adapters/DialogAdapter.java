/*
 * Shows a two-sided chat thread in a RecyclerView, one item_dialog row for each DialogObj. Every
 * row holds both a friend bubble and a self bubble, and binding shows just one of them, chosen by
 * the message's from field. Binding also fills in that side's avatar and text and decides whether
 * to show the time header. Avatars come from the UserObj passed in for the other party, and from
 * the URL read from UserPrefs for the current user.
 */
package cn.ixbetec.ui.adapters;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.db.DialogObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.TextViewWithImg;
import cn.ixbetec.ui.views.links.LinkTouchHandler;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

/**
 * 对话adapter
 */

public class DialogAdapter extends BaseRecyclerAdapter<DialogObj> {
    /**
     * The other party in the conversation. Their avatar and nickname draw every friend-side row,
     * and the object is stored as the tag on the friend avatar.
     */
    UserObj user;
    /**
     * Read from UserPrefs once, in the constructor. If the stored avatar changes later, rows keep
     * using the old URL until a new adapter is built.
     */
    String myAvatarUrl;

    public DialogAdapter(Context context, List<DialogObj> data, UserObj user) {
        super(context, data);
        this.user = user;
        myAvatarUrl = UserPrefs.getAvatar();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder dataHolder = (ViewHolder) holder;
        // Rows are recycled, so the time header is made visible again first. Otherwise a row that
        // hid it earlier would stay hidden.
        dataHolder.tvTime.setVisibility(View.VISIBLE);
        DialogObj obj = getItem(position);
        // Times are in seconds (they are multiplied by 1000 for formatting). The header is hidden
        // when less than 900 seconds have passed since the previous message. For example, 1000
        // then 1600 gives 600, so it is hidden, while 1000 then 2000 gives 1000, so it is shown. A
        // negative gap is also hidden. Row 0 always shows its time.
        if (position != 0) {
            DialogObj preObj = getItem(position - 1);
            long div = obj.time - preObj.time;
            if (div < 900) {
                dataHolder.tvTime.setVisibility(View.GONE);
            }
        }
        dataHolder.tvTime.setText(DateFormatter.formatChatTime(obj.time * 1000L));
        // A from value of 1 shows the friend side. Any other value shows the self side, and each
        // row shows exactly one of the two.
        dataHolder.rlFriend.setVisibility(obj.from == 1 ? View.VISIBLE : View.GONE);
        dataHolder.rlMy.setVisibility(obj.from == 1 ? View.GONE : View.VISIBLE);

        if (obj.from == 1) {

            // The avatar is requested only for a non-empty URL. The placeholder and error
            // drawables are built from the nickname by TextLinkBuilder, and the result is cropped
            // to a circle.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                DrawableRequestBuilder request = Glide.with(context).load(user.getAvatar());
                request.placeholder(TextLinkBuilder.buildLink(user.getNickName()));
                request.error(TextLinkBuilder.buildLink(user.getNickName()));
                request.centerCrop();
                request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
                request.into(dataHolder.ivFriend);
            }

            // Content that already holds "<a href" markup gets auto-link mask 0, so Linkify does
            // not re-scan it, and LinkTouchHandler handles taps. Plain content gets WEB_URLS set
            // before setText, because the auto-link mask is applied when the text is set.
            if (obj.content.indexOf("<a href") >= 0) {
                dataHolder.tvFriend.setAutoLinkMask(0);
                dataHolder.tvFriend.setMovementMethod(LinkTouchHandler.getInstance());
                dataHolder.tvFriend.setText(obj.content);
            } else {
                dataHolder.tvFriend.setAutoLinkMask(Linkify.WEB_URLS);
                dataHolder.tvFriend.setText(obj.content);
                dataHolder.tvFriend.setMovementMethod(LinkTouchHandler.getInstance());
            }
            dataHolder.ivFriend.setTag(R.string.tag_obj, user);
        } else {

            // Same avatar logic as the friend side, but it uses the cached URL and the stored
            // username for the placeholder.
            if (!TextUtils.isEmpty(myAvatarUrl)) {
                DrawableRequestBuilder request = Glide.with(context).load(myAvatarUrl);
                request.placeholder(TextLinkBuilder.buildLink(UserPrefs.getUsername()));
                request.error(TextLinkBuilder.buildLink(UserPrefs.getUsername()));
                request.centerCrop();
                request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
                request.into(dataHolder.ivMy);
            }

            if (obj.content.indexOf("<a href") >= 0) {
                dataHolder.tvMy.setAutoLinkMask(0);
                dataHolder.tvMy.setMovementMethod(LinkTouchHandler.getInstance());
                dataHolder.tvMy.setText(obj.content);
            } else {
                dataHolder.tvMy.setAutoLinkMask(Linkify.WEB_URLS);
                dataHolder.tvMy.setText(obj.content);
                dataHolder.tvMy.setMovementMethod(LinkTouchHandler.getInstance());
            }
            // The self-side avatar is tagged with the message's friendId, not a user object as on
            // the friend side.
            dataHolder.ivMy.setTag(R.string.tag_obj, obj.friendId);
        }
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returning an empty array means rows appear without an entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Only one data view type exists, since both sides share a single layout.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.rlFriend)
        RelativeLayout rlFriend;
        @BindView(R.id.rlMy)
        RelativeLayout rlMy;
        @BindView(R.id.tvFriend)
        TextViewWithImg tvFriend;
        @BindView(R.id.tvMy)
        TextViewWithImg tvMy;
        @BindView(R.id.ivFriend)
        ImageView ivFriend;
        @BindView(R.id.ivMy)
        ImageView ivMy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
