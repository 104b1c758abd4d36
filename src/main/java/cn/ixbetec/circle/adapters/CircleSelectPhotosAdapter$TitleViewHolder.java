package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class CircleSelectPhotosAdapter$TitleViewHolder extends RecyclerView.ViewHolder {
  final CircleSelectPhotosAdapter adapter;

  @Bind(2131624686) TextView tvTitle;

  @Bind(2131625124) CheckBox cbAllSel;

  CircleSelectPhotosAdapter$TitleViewHolder(CircleSelectPhotosAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
    // Uses a click listener, not a checked-change listener, so setChecked during binding does not
    // trigger it.
    cbAllSel.setOnClickListener(adapter.titleClickListener);
  }
}
