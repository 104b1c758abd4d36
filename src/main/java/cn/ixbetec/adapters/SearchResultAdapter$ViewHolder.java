/*
 * Holds the views of one search-result row. The constructor hands the row to ButterKnife, which
 * fills the annotated fields through SearchResultAdapter$ViewHolder$$ViewBinder.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * The fields stay non-private because the binder in this package assigns them directly.
 */
class SearchResultAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mRlMainItem)
        RelativeLayout mRlMainItem;
        @Bind(R.id.mIvAvatar)
        ImageView mIvAvatar;
        @Bind(R.id.mIvS)
        ImageView mIvS;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.mTvRelationship)
        TextView mTvRelationship;
        @Bind(R.id.mLlRelationship)
        LinearLayout mLlRelationship;
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        @Bind(R.id.mTvFollower)
        TextView mTvFollower;
        @Bind(R.id.mTvFollowing)
        TextView mTvFollowing;
        @Bind(R.id.mLlFollow)
        LinearLayout mLlFollow;
        @Bind(R.id.mTvContent)
        TextView mTvContent;
        /**
         * Typed as RatioImageView from the ratioview widget library, and the binder's cast must
         * match that type.
         */
        @Bind(R.id.mIvBookCover)
        RatioImageView mIvBookCover;

        SearchResultAdapter$ViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so a recycled row keeps these references.
            ButterKnife.bind(this, view);
        }
    }
