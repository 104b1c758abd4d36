/*
 * Plain holder for one split-print ListView row. The adapter creates it once per inflated view and
 * stores it as that view's tag, and ButterKnife fills its seven fields.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * This is not a RecyclerView holder; it lives in the row view's tag.
 */
class SplitPrintAdapter$ViewHolder {
        @Bind(R.id.bookCoverIv)
        RatioImageView bookCoverIv;
        @Bind(R.id.tvBookTitle)
        TextView tvBookTitle;
        @Bind(R.id.tvBookTimeScope)
        TextView tvBookTimeScope;
        @Bind(R.id.tvBookContentSize)
        TextView tvBookContentSize;
        @Bind(R.id.tvBookTotalSize)
        TextView tvBookTotalSize;
        @Bind(R.id.llInfo)
        LinearLayout llInfo;
        @Bind(R.id.imgEditBookCover)
        ImageView imgEditBookCover;

        SplitPrintAdapter$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
