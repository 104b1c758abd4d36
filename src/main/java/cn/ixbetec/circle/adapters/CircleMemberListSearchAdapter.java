/*
 * Lists UserObj search results in a RecyclerView with one row layout, showing each user's nickname
 * and a round avatar whose placeholder is built from the nickname. createItemViewHolder inflates
 * the row through the base class inflater, and bindItemViewHolder fills it from items by position.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

/** 查询朋友 适配器 */

public class CircleMemberListSearchAdapter extends BaseRecyclerAdapter<UserObj> {

    public CircleMemberListSearchAdapter(Context mContext, List<UserObj> items) {
        super(mContext, items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_factory, parent, false);
        return new CircleMemberListSearchAdapter$ViewHolder(this, itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleMemberListSearchAdapter$ViewHolder mHolder = (CircleMemberListSearchAdapter$ViewHolder) holder;
        // Reads items directly by position, so position must be within the list's bounds.
        UserObj userInfoObj = this.items.get(position);

        mHolder.tvName.setText(userInfoObj.getNickName());

        Glide.with(context)
                .load(userInfoObj.getAvatar())
                .a(AvatarPlaceholder.forName(userInfoObj.getNickName()))
                .b(AvatarPlaceholder.forName(userInfoObj.getNickName()))
                .a()
                .a(new CircleTransformation(context))
                .into(mHolder.ivAvatar);

        // The UserObj is stored on the item layout, not on itemView, under a fixed tag key.
        mHolder.llItem.setTag(2131231570, userInfoObj);
    }

    @Override
    public int getItemType(int position) {
        // Only one view type exists, so 0 is returned for every position.
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        // No animators are supplied for rows.
        return new Animator[0];
    }
}
