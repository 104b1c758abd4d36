/*
 * Holds the title text and the nested print list of one book row; the constructor fills both @Bind
 * fields through ButterKnife, so the given view must contain both ids.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.NoScrollListView;

class MyOrderBookAdapter$ViewHolder {
  @Bind(R.id.tv_book_title)
  TextView tvBookTitle;
  @Bind(R.id.listView)
  NoScrollListView listView;

  MyOrderBookAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }

}
