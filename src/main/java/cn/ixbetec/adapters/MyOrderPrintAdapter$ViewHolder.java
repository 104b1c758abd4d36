/*
 * Holds the views of one print-entry row: the cover and top images inside the cover frame, the
 * size, color, paper and pack texts, the price and count texts with their container, and the row
 * root. The constructor binds all of them through ButterKnife, so the row view must contain every
 * id.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class MyOrderPrintAdapter$ViewHolder {
  @Bind(R.id.iv_book_cover)
  RatioImageView ivBookCover;
  @Bind(R.id.iv_book_top_bg)
  RatioImageView ivBookTopBg;
  @Bind(R.id.fl_cover)
  FrameLayout flCover;
  @Bind(R.id.tv_size)
  TextView tvSize;
  @Bind(R.id.tv_color)
  TextView tvColor;
  @Bind(R.id.tv_paper)
  TextView tvPaper;
  @Bind(R.id.tv_pack)
  TextView tvPack;
  @Bind(R.id.tv_price)
  TextView tvPrice;
  @Bind(R.id.tv_number)
  TextView tvNumber;
  @Bind(R.id.ll_price_number)
  LinearLayout llPriceNumber;
  @Bind(R.id.ll_root)
  LinearLayout llRoot;

  MyOrderPrintAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }

}
