/*
 * Shows users who liked something as avatar images loaded with Glide, center-cropped and cropped
 * to a circle. Each avatar view is tagged with the item's user info. While loading and when the
 * load fails, the view shows a drawable that TextLinkBuilder.buildLink makes from the user's
 * nickname.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.LikeUserItem;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class LikeUserAdapter extends RecyclerView.Adapter<LikeUserAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor's list, so the adapter reads the caller's list
     * directly.
     */
    private List<LikeUserItem> items = new ArrayList<>();

    private Context context;

    public LikeUserAdapter(Context context, List<LikeUserItem> items) {
        this.context = context;
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.like_user_avatar)
        ImageView mLikeUserAvatar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LikeUserItem item = items.get(position);
        // The user info object is stored on the view under tag_obj so code handling the view can
        // read which user it shows.
        holder.mLikeUserAvatar.setTag(R.string.tag_obj, item.getUserInfo());
        DrawableRequestBuilder builder = Glide.with(context).load(item.getUserInfo().getAvatar());
        builder.centerCrop();
        // The placeholder and the error drawable are built separately from the same nickname on
        // every bind.
        builder.placeholder(TextLinkBuilder.buildLink(item.getUserInfo().getNickName()));
        builder.error(TextLinkBuilder.buildLink(item.getUserInfo().getNickName()));
        builder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        builder.into(holder.mLikeUserAvatar);
    }

    @Override
    public int getItemCount() {
        // Counts items directly; there is no extra header or footer row.
        return items.size();
    }

    @Override
    public LikeUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like_users, null);
        LikeUserAdapter.ViewHolder holder = new LikeUserAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }
}
