/*
 * Lists the users found in LikeUserItem records, one item_good_detail row per user. Each bind
 * loads the user's avatar through Glide with a CircleTransformation, shows the nickname and a
 * formatted time, and tags the row container with the user info.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.LikeUserItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class GoodDetailAdapter extends BaseRecyclerAdapter<LikeUserItem> {

    public GoodDetailAdapter(Context context, List<LikeUserItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent.
        View view = inflater.inflate(R.layout.item_good_detail, parent, false);
        return new GoodDetailAdapter$ViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikeUserItem info = items.get(position);
        // The nickname goes to AvatarPlaceholder.defaultAvatar for both drawable arguments in the
        // chain, and the CircleTransformation is applied before the result lands in ivAvatar.
        Glide.with(context).load(info.getUserInfo().getAvatar())
                .a()
                .a(AvatarPlaceholder.defaultAvatar(info.getUserInfo().getNickName()))
                .b(AvatarPlaceholder.defaultAvatar(info.getUserInfo().getNickName()))
                .a(new Transformation[]{new CircleTransformation(context)})
                .into(((GoodDetailAdapter$ViewHolder) holder).ivAvatar);
        ((GoodDetailAdapter$ViewHolder) holder).tvUsername.setText(info.getUserInfo().getNickName());
        ((GoodDetailAdapter$ViewHolder) holder).tvTime.setText(DateFormatter.formatTime(info.getDate() * 1000L));
        ((GoodDetailAdapter$ViewHolder) holder).rlMain.setTag(2131231570, info.getUserInfo());

    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[0];
    }
}
