package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.NoScrollListView;

/**
 * RecyclerView holder for a book row. The adapter sets the divider's visibility on every bind,
 * based on the row's position.
 */
class MyOrderConfirmAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_book_title)
  TextView tvBookTitle;
  @Bind(R.id.listView)
  NoScrollListView listView;
  @Bind(R.id.divider)
  View dividerView;

  MyOrderConfirmAdapter$ViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

}
