/*
 * Holds one row of up to three books, each slot with a cover, a name, an author line and a
 * recommendation label. After ButterKnife fills the twelve fields, the constructor groups them
 * into four arrays indexed by slot, so the adapter can loop over slots.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class TimeBookAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.mTB1Iv)
    RatioImageView mTb1Iv;
    @Bind(R.id.mTB2Iv)
    RatioImageView mTb2Iv;
    @Bind(R.id.mTB3Iv)
    RatioImageView mTb3Iv;
    @Bind(R.id.mTB1NameTv)
    TextView mTb1NameTv;
    @Bind(R.id.mTB2NameTv)
    TextView mTb2NameTv;
    @Bind(R.id.mTB3NameTv)
    TextView mTb3NameTv;
    @Bind(R.id.mTB1AuthorTv)
    TextView mTb1AuthorTv;
    @Bind(R.id.mTB2AuthorTv)
    TextView mTb2AuthorTv;
    @Bind(R.id.mTB3AuthorTv)
    TextView mTb3AuthorTv;
    @Bind(R.id.mTB1RecommendTv)
    TextView mTb1RecommendTv;
    @Bind(R.id.mTB2RecommendTv)
    TextView mTb2RecommendTv;
    @Bind(R.id.mTB3RecommendTv)
    TextView mTb3RecommendTv;
    RatioImageView[] coverViews;
    TextView[] nameViews;
    TextView[] authorViews;
    TextView[] recommendViews;

    public TimeBookAdapter$ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Built after bind because the arrays copy the field values at this moment; made earlier
        // they would hold nulls. Index k of every array belongs to the same book slot.
        coverViews = new RatioImageView[]{mTb1Iv, mTb2Iv, mTb3Iv};
        nameViews = new TextView[]{mTb1NameTv, mTb2NameTv, mTb3NameTv};
        authorViews = new TextView[]{mTb1AuthorTv, mTb2AuthorTv, mTb3AuthorTv};
        recommendViews = new TextView[]{mTb1RecommendTv, mTb2RecommendTv, mTb3RecommendTv};
    }
}
