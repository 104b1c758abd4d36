/*
 * Lists the users who liked something, one item_good_detail row for each LikeUserItem. Each row
 * shows a circular avatar with a placeholder built from the nickname, the nickname itself and the
 * like time. The row container is tagged with the user's info object under tag_obj.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.LikeUserItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

/**
 * 点赞详情adapter
 */
public class GoodDetailAdapter extends BaseRecyclerAdapter<LikeUserItem> {


    public GoodDetailAdapter(Context context, List<LikeUserItem> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_good_detail, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every field below is read through getUserInfo(), so each LikeUserItem is expected to
        // carry user info.
        LikeUserItem likeUserItem = data.get(position);

        // Unlike DialogAdapter, no empty-URL check is made here. The request is always issued, and
        // it falls back to the nickname-based error drawable.
        DrawableRequestBuilder request = Glide.with(context).load(likeUserItem.getUserInfo().getAvatar());
        request.centerCrop();
        request.placeholder(TextLinkBuilder.buildLink(likeUserItem.getUserInfo().getNickName()));
        request.error(TextLinkBuilder.buildLink(likeUserItem.getUserInfo().getNickName()));
        request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        // After the image request, the name and time are set. getDate() is in seconds and is
        // multiplied by 1000 before formatLikeTime, so 90 becomes 90000 ms. The user info stored
        // on rlMain is what code reading tag_obj receives.
        request.into(((ViewHolder) holder).ivAvatar);

        ((ViewHolder) holder).tvUsername.setText(likeUserItem.getUserInfo().getNickName());
        ((ViewHolder) holder).tvTime.setText(DateFormatter.formatLikeTime(likeUserItem.getDate() * 1000L));

        ((ViewHolder) holder).rlMain.setTag(R.string.tag_obj, likeUserItem.getUserInfo());
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Rows appear without an entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Only one layout is used for every row.
        return 0;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are non-null after it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
