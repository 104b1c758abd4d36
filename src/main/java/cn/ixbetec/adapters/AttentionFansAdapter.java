/*
 * Binds AttentionFansItem entries into user rows showing an avatar, a type badge, follower and
 * following counts, a relationship label and an optional add-special icon. It plugs into
 * BaseRecyclerAdapter through onCreateItemViewHolder, onBindItemViewHolder, getItemType and
 * getAnimators, and takes inflater, context and getItem from that base. mode and showRelationship
 * are fixed at construction and decide which optional parts appear. Several views carry the item
 * or its user as tags, so the code reading those tags can act on the right entry.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.AttentionFansItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.drawables.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

public class AttentionFansAdapter extends BaseRecyclerAdapter<AttentionFansItem> {

    /**
     * Overwritten by the constructor; only the value 3 shows the add-special icon.
     */
    int mode = 1;
    /**
     * Decides whether the relationship container is shown in every row.
     */
    boolean showRelationship;

    public AttentionFansAdapter(Context context, List<AttentionFansItem> list, int mode, boolean showRelationship) {
        super(context, list);
        this.mode = mode;
        this.showRelationship = showRelationship;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view. Every row uses this one layout, since getItemType
        // returns a single type.
        View view = inflater.inflate(2130968820, null);
        AttentionFansAdapter$ViewHolder holder = new AttentionFansAdapter$ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder creates only this holder type.
        AttentionFansAdapter$ViewHolder holder1 = (AttentionFansAdapter$ViewHolder) holder;
        AttentionFansItem item = getItem(position);
        holder1.mTvUserName.setText(item.getUserInfo().getNickName());
        // The avatar is loaded by Glide with a CircleTransformation and with drawables built by
        // AvatarPlaceholder from the nickname.
        Glide.with(context)
                .load(item.getUserInfo().getAvatar())
                .a()
                .b(AvatarPlaceholder.placeholder(item.getUserInfo().getNickName()))
                .a(AvatarPlaceholder.placeholder(item.getUserInfo().getNickName()))
                .a(new CircleTransformation(context))
                .into(holder1.mIvAvatar);
        // 大V标识
        switch (item.getUserInfo().getType()) {
            case 0:
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                holder1.mIvS.setVisibility(View.INVISIBLE);

                break;
            case 1:
                // Types 1 and 2 both show the badge, each with its own image.
                holder1.mIvS.setVisibility(View.VISIBLE);
                holder1.mIvS.setImageResource(2130837778);

                break;
            case 2:
                holder1.mIvS.setVisibility(View.VISIBLE);
                holder1.mIvS.setImageResource(2130837717);

                break;
        }

        // Each count is rendered through Html.fromHtml as a label plus " : " in one color and the
        // number in another. For example, a follower count of 12 shows the label, then " : 12"
        // with 12 in the second color.
        String content = "<font color='#333333'>" + context.getResources().getString(2131231138) + " : </font><font color='#039ae3'>" + item.getFollowers() + "</font>";
        holder1.mTvFollower.setText(Html.fromHtml(content));
        content = "<font color='#333333'>" + context.getResources().getString(2131231139) + " : </font><font color='#039ae3'>" + item.getFollowing() + "</font>";
        holder1.mTvFollowing.setText(Html.fromHtml(content));

        holder1.mTvRelationship.setText(item.getRelationshipName());
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size; the icon is then placed above the text.
        Drawable drawable = context.getResources().getDrawable(item.getRelationshipIcon());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder1.mTvRelationship.setCompoundDrawables(null, drawable, null, null);
        // The icon, text and color all come from the item, so each relationship state supplies its
        // own three values.
        holder1.mTvRelationship.setTextColor(context.getResources().getColor(item.getRelationshipTextColor()));
        holder1.mTvRelationship.setTag(2131231570, item);
        holder1.mLlRelationship.setVisibility(showRelationship ? View.VISIBLE : View.GONE);
        holder1.ivAddSpecial.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        // isSpecial picks between the same two images that AddCategoryAdapter uses for its append
        // state.
        holder1.ivAddSpecial.setImageResource(item.isSpecial() ? 2130837795 : 2130837794);
        holder1.ivAddSpecial.setTag(2131231570, item);
        // Item and position are tagged together so code reading the icon's tags can update this
        // row.
        holder1.ivAddSpecial.setTag(2131231569, position);
        // The whole row is tagged with the user info, not with the AttentionFansItem itself.
        holder1.rlMainItem.setTag(2131231570, item.getUserInfo());
    }

    @Override
    public int getItemType(int position) {
        // Always 0, so the base sees a single item type.
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // An empty array supplies no item animators.
        return new Animator[0];
    }
}
