/*
 * Renders mixed search results (content, users and books) with one row layout, switching which
 * parts of the row show by each item's type. onBindViewHolder first loads the author avatar for
 * every item and then fills the type-specific parts. It then sets the badge icon from the user's
 * type and tags views with the item so code holding those views can read it back.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.SearchResultItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 搜索结果适配器
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResultItem> {

    public SearchResultAdapter(Context context, List<SearchResultItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2130968882, null);
        return new SearchResultAdapter$ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, content, user and book rows share one holder and differ only by
        // visibility.
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // No animators are supplied for any view.
        return new Animator[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchResultAdapter$ViewHolder holder = (SearchResultAdapter$ViewHolder) viewHolder;

        SearchResultItem resultItem = items.get(i);
        // Runs for every type, including books, whose avatar view is hidden below. The chain
        // receives the avatar URL, two nickname-based placeholders, a CircleTransformation and
        // mIvAvatar.
        Glide.b(context)
                .a(resultItem.getUserInfo().getAvatar())
                .a(AvatarPlaceholder.fromName(resultItem.getUserInfo().getNickName()))
                .a()
                .b(AvatarPlaceholder.fromName(resultItem.getUserInfo().getNickName()))
                .a(new CircleTransformation(context))
                .a(holder.mIvAvatar);


        // 设置title显示的内容
        if (resultItem.getType() == SearchResultItem.SEARCH_CONTENT) {
            // Each of the three branches sets the visibility of all six toggled views, so a
            // recycled holder carries no layout over from another type.
            holder.mIvAvatar.setVisibility(View.VISIBLE);
            holder.mIvS.setVisibility(View.VISIBLE);
            // The title reads "nickname:title", e.g. "Ann:Trip" for nickname Ann and title Trip.
            holder.mTvTitle.setText(resultItem.getUserInfo().getNickName() + ":" + resultItem.getTitle());
            holder.mLlFollow.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mLlRelationship.setVisibility(View.GONE);
            holder.mTvContent.setText(resultItem.getSummary());
            holder.mIvBookCover.setVisibility(View.GONE);
        } else if (resultItem.getType() == SearchResultItem.SEARCH_USER) {
            holder.mIvAvatar.setVisibility(View.VISIBLE);
            holder.mIvS.setVisibility(View.VISIBLE);
            holder.mTvTitle.setText(resultItem.getUserInfo().getNickName());
            holder.mLlFollow.setVisibility(View.VISIBLE);
            holder.mTvContent.setVisibility(View.GONE);
            holder.mLlRelationship.setVisibility(View.VISIBLE);
            // Builds label and count in two colours. With a label L and 12 followers, fromHtml
            // renders "L : " in #333333 and "12" in #039ae3.
            String fansText = "<font color='#333333'>" + context.getResources().getString(2131231138) + " : " + "</font><font color='#039ae3'>" + resultItem.getFollowers() + "</font>";
            holder.mTvFollower.setText(Html.fromHtml(fansText));
            String followText = "<font color='#333333'>" + context.getResources().getString(2131231139) + " : " + "</font><font color='#039ae3'>" + resultItem.getFollowing() + "</font>";
            holder.mTvFollowing.setText(Html.fromHtml(followText));
            holder.mTvRelationship.setText(resultItem.getRelationshipName());
            // getRelationshipIcon must return a drawable resource id, and getRelationshipTextColor
            // a colour resource id for the call below.
            Drawable drawable = context.getResources().getDrawable(resultItem.getRelationshipIcon());
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTvRelationship.setCompoundDrawables(null, drawable, null, null);
            holder.mTvRelationship.setTextColor(context.getResources().getColor(resultItem.getRelationshipTextColor()));
            // The relationship view carries two tags, the adapter position and the item, each
            // under its own resource-id key.
            holder.mTvRelationship.setTag(2131231569, i);
            holder.mTvRelationship.setTag(2131231570, resultItem);
            holder.mIvBookCover.setVisibility(View.GONE);
        } else if (resultItem.getType() == SearchResultItem.SEARCH_BOOK) {
            holder.mIvAvatar.setVisibility(View.GONE);
            holder.mIvS.setVisibility(View.GONE);
            holder.mTvTitle.setText(resultItem.getTitle());
            holder.mLlFollow.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mLlRelationship.setVisibility(View.GONE);
            holder.mTvContent.setText(resultItem.getSummary());
            holder.mIvBookCover.setVisibility(View.VISIBLE);
            // The cover URL goes to mIvBookCover, with the same drawable id passed twice.
            Glide.b(context).a(resultItem.getImageUrl())
                    .a(2130837722)
                    .b(2130837722)
                    .a(holder.mIvBookCover);
        }

        // Runs after the type branches, so it decides mIvS's final visibility for every type. User
        // type 0 hides the badge but keeps its space. Any other type shows the icon from
        // getSuperResource, even on a book row that set it GONE.
        if (resultItem.getUserInfo().getType() == 0) {
            holder.mIvS.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvS.setVisibility(View.VISIBLE);
            holder.mIvS.setImageResource(resultItem.getUserInfo().getSuperResource());
        }
        // Uses the same key as SearchContactAdapter uses on its row root.
        holder.mRlMainItem.setTag(2131231570, resultItem);
    }
}
