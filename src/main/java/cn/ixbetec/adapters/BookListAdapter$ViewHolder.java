/*
 * Holds the views of one book-list row, bound by ButterKnife in the constructor, for
 * BookListAdapter to fill. Unlike the other holders it keeps no adapter reference; the adapter
 * reads and sets its fields directly.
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

class BookListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_title)
    RatioImageView mIvTitle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_isCheck)
    ImageView mIvIsSelect;
    /**
     * mRlBookInfo and mTvNobelong are switched as a pair, so a row shows either book details or
     * the 'no belong' text.
     */
    @Bind(R.id.rl_book_info)
    RelativeLayout mRlBookInfo;
    @Bind(R.id.tv_no_belong)
    TextView mTvNobelong;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * The adapter hides this whole group when the book's getRight() returns 0.
     */
    @Bind(R.id.ll_right)
    LinearLayout llRight;

    BookListAdapter$ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
