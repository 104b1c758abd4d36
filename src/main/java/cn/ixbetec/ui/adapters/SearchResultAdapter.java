/*
 * Fills search result rows from one layout for three kinds of result: content posts, users and
 * books. `bindDataViewHolder` first loads the author's avatar as a circle, then shows or hides
 * view groups by the item's type. After that it sets the small badge from the author's user type
 * and tags the row with its item. Holders are recycled, so each type branch sets the visibility of
 * every view it toggles rather than relying on the layout's defaults. An item whose type matches
 * none of the three branches keeps whatever visibility its recycled holder last had.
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
import cn.ixbetec.support.api.models.SearchResultItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResultItem> {

    public SearchResultAdapter(Context context, List<SearchResultItem> items) {
        super(context, items);
    }

    /**
     * An empty array, so rows get no entry animation.
     */
    @Override protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Every row uses view type 0, so all holders come from the same layout.
     */
    @Override public int getDataItemViewType(int position) {
        return 0;
    }

    @Override public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's `layout_` attributes are not resolved
        // against the list.
        View view = inflater.inflate(R.layout.item_search_result, null);
        return new ViewHolder(view);
    }

    @Override public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SearchResultItem item = data.get(position);

        // The avatar load runs for every item type, including books where the avatar is hidden
        // afterwards, so `getUserInfo()` must return a user for every item.
        DrawableRequestBuilder builder = Glide.with(context).load(item.getUserInfo().getAvatar());
        // While loading and on failure the avatar view shows a drawable built from the nickname,
        // so a row still shows something when the URL is empty or fails.
        builder.placeholder(TextLinkBuilder.buildLink(item.getUserInfo().getNickName()));
        builder.centerCrop();
        builder.error(TextLinkBuilder.buildLink(item.getUserInfo().getNickName()));
        // The circle crop is applied after the center crop, giving a round avatar that fills its
        // view.
        builder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        builder.into(viewHolder.mIvAvatar);

        if (item.getType() == SearchResultItem.SEARCH_CONTENT) {
            viewHolder.mIvAvatar.setVisibility(View.VISIBLE);
            viewHolder.mIvS.setVisibility(View.VISIBLE);

            // The author's nickname and the post title are joined by a colon, e.g. nickname "Ann"
            // and title "Trip" show as "Ann:Trip".
            viewHolder.mTvTitle.setText(item.getUserInfo().getNickName() + ":" + item.getTitle());
            viewHolder.mLlFollow.setVisibility(View.GONE);
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mLlRelationship.setVisibility(View.GONE);
            viewHolder.mTvContent.setText(item.getSummary());
            viewHolder.mIvBookCover.setVisibility(View.GONE);
        } else if (item.getType() == SearchResultItem.SEARCH_USER) {

            viewHolder.mIvAvatar.setVisibility(View.VISIBLE);
            viewHolder.mIvS.setVisibility(View.VISIBLE);

            viewHolder.mTvTitle.setText(item.getUserInfo().getNickName());
            viewHolder.mLlFollow.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setVisibility(View.GONE);
            viewHolder.mLlRelationship.setVisibility(View.VISIBLE);

            // The label part is wrapped in grey and the count in blue, so a label "Followers" with
            // count 12 renders "Followers : 12" in two colours.
            String followerStr = "<font color='#333333'>" + context.getResources().getString(R.string.follower)
                    + " : </font><font color='#039ae3'>" + item.getFollowers() + "</font>";
            viewHolder.mTvFollower.setText(Html.fromHtml(followerStr));

            String followingStr = "<font color='#333333'>" + context.getResources().getString(R.string.following)
                    + " : </font><font color='#039ae3'>" + item.getFollowing() + "</font>";
            viewHolder.mTvFollowing.setText(Html.fromHtml(followingStr));

            viewHolder.mTvRelationship.setText(item.getRelationshipName());
            Drawable drawable = context.getResources().getDrawable(item.getRelationshipIcon());
            // `setCompoundDrawables` draws with the drawable's own bounds, so the bounds are set
            // to its minimum size first; without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The relationship icon sits above its text, in the top slot.
            viewHolder.mTvRelationship.setCompoundDrawables(null, drawable, null, null);
            viewHolder.mTvRelationship.setTextColor(context.getResources().getColor(item.getRelationshipTextColor()));
            // The row position and item are stored on the relationship view, so code reading its
            // tags can tell which row and item it belongs to.
            viewHolder.mTvRelationship.setTag(R.string.tag_index, position);
            viewHolder.mTvRelationship.setTag(R.string.tag_obj, item);
            viewHolder.mIvBookCover.setVisibility(View.GONE);
        } else if (item.getType() == SearchResultItem.SEARCH_BOOK) {

            // Book results show no author avatar or badge; the cover image takes their place.
            viewHolder.mIvAvatar.setVisibility(View.GONE);
            viewHolder.mIvS.setVisibility(View.GONE);
            viewHolder.mTvTitle.setText(item.getTitle());
            viewHolder.mLlFollow.setVisibility(View.GONE);
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mLlRelationship.setVisibility(View.GONE);
            viewHolder.mTvContent.setText(item.getSummary());
            viewHolder.mIvBookCover.setVisibility(View.VISIBLE);
            DrawableRequestBuilder coverBuilder = Glide.with(context).load(item.getImageUrl());
            // The same template drawable is shown while loading and when the cover fails to load.
            coverBuilder.placeholder(R.drawable.book_template_one_normal);
            coverBuilder.error(R.drawable.book_template_one_normal);
            coverBuilder.into(viewHolder.mIvBookCover);
        }


        // This runs after the type branches and overrides the badge visibility they set. Type 0
        // makes it INVISIBLE, keeping its space in the layout; any other type shows it, books
        // included.
        if (item.getUserInfo().getType() == 0) {
            viewHolder.mIvS.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIvS.setVisibility(View.VISIBLE);
            viewHolder.mIvS.setImageResource(item.getUserInfo().getSuperResource());
        }

        // The row root carries its item so code reading the tag can find which result was tapped.
        viewHolder.mRlMainItem.setTag(R.string.tag_obj, item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlMainItem) RelativeLayout mRlMainItem;
        @BindView(R.id.ivAvatar) ImageView mIvAvatar;
        @BindView(R.id.ivS) ImageView mIvS;
        @BindView(R.id.relativeLayout) RelativeLayout mRelativeLayout;
        @BindView(R.id.tvRelationship) TextView mTvRelationship;
        @BindView(R.id.llRelationship) LinearLayout mLlRelationship;
        @BindView(R.id.tvTitle) TextView mTvTitle;
        @BindView(R.id.tvFollower) TextView mTvFollower;
        @BindView(R.id.tvFollowing) TextView mTvFollowing;
        @BindView(R.id.llFollow) LinearLayout mLlFollow;
        @BindView(R.id.tvContent) TextView mTvContent;
        @BindView(R.id.ivBookCover) RatioImageView mIvBookCover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
