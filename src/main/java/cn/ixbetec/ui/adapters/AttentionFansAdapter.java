/*
 * Binds AttentionFansItem models into follow/fan rows through the data hooks of
 * BaseRecyclerAdapter. Each row gets a circular avatar, a type badge, coloured follower and
 * following counts, and a relationship label with its icon. mode and showRelationship are fixed at
 * construction. They decide whether the special-toggle icon and the relationship block appear.
 * Several views are tagged with the item, its position or its user info, so the data can be
 * recovered from the view.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.AttentionFansItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class AttentionFansAdapter extends BaseRecyclerAdapter<AttentionFansItem> {
    /**
     * This flag shows or hides the whole relationship block for every row.
     */
    boolean showRelationship;
    /**
     * In this class only the value 3 is checked: it makes the special toggle visible.
     */
    int mode = 1;//3：添加崇拜名人

    public AttentionFansAdapter(Context context, List<AttentionFansItem> models, int mode, boolean showRelationship) {
        super(context, models);
        this.mode = mode;
        this.showRelationship = showRelationship;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final AttentionFansItem attentionFansItem = getItem(position);
        viewHolder.mTvUserName.setText(attentionFansItem.getUserInfo().getNickName());
        // The avatar is center-cropped, then cut into a circle. A drawable built from the nickname
        // is used as both the placeholder and the error image.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(attentionFansItem.getUserInfo().getAvatar());
        requestBuilder.centerCrop();
        requestBuilder.error(TextLinkBuilder.buildLink(attentionFansItem.getUserInfo().getNickName()));
        requestBuilder.placeholder(TextLinkBuilder.buildLink(attentionFansItem.getUserInfo().getNickName()));
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        requestBuilder.into(viewHolder.mIvAvatar);

        // Type 0 hides the badge but keeps its space (INVISIBLE). Type 1 shows green and type 2
        // shows blue. Any other value leaves mIvS as the previous bind left it.
        switch (attentionFansItem.getUserInfo().getType()) {
            case 0:
                viewHolder.mIvS.setVisibility(View.INVISIBLE);
                break;
            case 1:
                viewHolder.mIvS.setVisibility(View.VISIBLE);
                viewHolder.mIvS.setImageResource(R.drawable.green_s);
                break;
            case 2:
                viewHolder.mIvS.setVisibility(View.VISIBLE);
                viewHolder.mIvS.setImageResource(R.drawable.blue_s);
                break;
        }
        // Html.fromHtml renders this as "label : count", with the label in grey and the count in
        // blue.
        String follower = "<font color='#333333'>" + context.getResources().getString(R.string.follower) + " : </font>" + "<font color='#039ae3'>" + attentionFansItem.getFollowers() + "</font>";
        viewHolder.mTvFollower.setText(Html.fromHtml(follower));
        String following = "<font color='#333333'>" + context.getResources().getString(R.string.following) + " : </font>" + "<font color='#039ae3'>" + attentionFansItem.getFollowing() + "</font>";
        viewHolder.mTvFollowing.setText(Html.fromHtml(following));
        viewHolder.mTvRelationship.setText(attentionFansItem.getRelationshipName());
        // getRelationshipIcon supplies a drawable resource id.
        Drawable relationPic = context.getResources().getDrawable(attentionFansItem.getRelationshipIcon());
        // setCompoundDrawables draws using the drawable's own bounds. Without setting them here,
        // the icon would have zero size.
        relationPic.setBounds(0, 0, relationPic.getMinimumWidth(), relationPic.getMinimumHeight());
        // The icon goes in the top slot, above the relationship text.
        viewHolder.mTvRelationship.setCompoundDrawables(null, relationPic, null, null);
        viewHolder.mTvRelationship.setTextColor(context.getResources().getColor(attentionFansItem.getRelationshipTextColor()));
        viewHolder.mTvRelationship.setTag(R.string.tag_obj, attentionFansItem);
        viewHolder.mLlRelationship.setVisibility(showRelationship ? View.VISIBLE : View.GONE);

        viewHolder.ivAddSpecial.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        // The icon reflects isSpecial: the "p" image when it is true, the "n" image otherwise.
        viewHolder.ivAddSpecial.setImageResource(attentionFansItem.isSpecial() ? R.drawable.ic_add_category_p : R.drawable.ic_add_category_n);
        viewHolder.ivAddSpecial.setTag(R.string.tag_obj, attentionFansItem);
        // The position is tagged alongside the item, so a single row can be refreshed after the
        // special state changes.
        viewHolder.ivAddSpecial.setTag(R.string.tag_index, position);
        // The row container carries the user info rather than the whole item.
        viewHolder.rlMainItem.setTag(R.string.tag_obj, attentionFansItem.getUserInfo());
    }

    @Override
    public int getDataItemViewType(int position) {
        // All data rows share one view type, so a single ViewHolder layout serves them.
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means rows get no item animations.
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's XML layout params.
        View view = inflater.inflate(R.layout.item_attention_fans, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView mIvAvatar;
        @BindView(R.id.ivS)
        ImageView mIvS;
        @BindView(R.id.tvRelationship)
        TextView mTvRelationship;
        @BindView(R.id.llRelationship)
        LinearLayout mLlRelationship;
        @BindView(R.id.tvUserName)
        TextView mTvUserName;
        @BindView(R.id.tvFollower)
        TextView mTvFollower;
        @BindView(R.id.tvFollowing)
        TextView mTvFollowing;
        @BindView(R.id.iv_add_special)
        ImageView ivAddSpecial;
        @BindView(R.id.rlMainItem)
        RelativeLayout rlMainItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
