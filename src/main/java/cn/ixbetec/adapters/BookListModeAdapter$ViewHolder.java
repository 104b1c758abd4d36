/*
 * Holds the views of one book-list row. ButterKnife fills the annotated fields from the row layout
 * when the constructor runs, and BookListModeAdapter.bindData then writes item text, visibility
 * and tags into them.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.LikeView;
import cn.ixbetec.views.TFImageView;

class BookListModeAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.id_item_rl)
    CardView mRlMainItem;
    @Bind(R.id.dynamic_title)
    TextView mTvTitle;
    @Bind(R.id.dynamic_content)
    TextView mTvContent;
    @Bind(R.id.dynamic_content_ll)
    LinearLayout mDynamicContent;
    @Bind(R.id.dynamic_photo)
    TFImageView mIvPhoto;



    @Bind(R.id.dynamic_photo_count)
    TextView mDynamicPhotoCountTv;
    @Bind(R.id.dynamic_book_name)
    TextView mTvBookName;
    @Bind(R.id.dynamic_comment_count)
    TextView mDynamicCommentCountTv;
    @Bind(R.id.dynamic_praise)
    LikeView mGoodView;
    @Bind(R.id.ll_item_main)
    RelativeLayout mLlItemMain;
    @Bind(R.id.dynamic_photo_rl)
    FrameLayout mRlPhoto;
    @Bind(R.id.dynamic_linens)
    LinearLayout mLlLine;

    BookListModeAdapter$ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
