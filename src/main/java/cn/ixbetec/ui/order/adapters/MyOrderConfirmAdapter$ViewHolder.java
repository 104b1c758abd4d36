package cn.ixbetec.ui.order.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollListView;

/**
 * RecyclerView holder for a book row. The adapter sets the divider's visibility on every bind,
 * based on the row's position.
 */
class MyOrderConfirmAdapter$ViewHolder extends RecyclerView.ViewHolder {
  TextView tvBookTitle;
  NoScrollListView listView;
  View dividerView;

  MyOrderConfirmAdapter$ViewHolder(View view) {
    super(view);
    tvBookTitle = (TextView) view.findViewById(R.id.tv_book_title);
    listView = (NoScrollListView) view.findViewById(R.id.listView);
    dividerView = view.findViewById(R.id.divider);
  }

}
