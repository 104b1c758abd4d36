package cn.ixbetec.ui.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ixbetec.R;

class CircleSelectPhotosAdapter$TitleViewHolder extends RecyclerView.ViewHolder {
  final CircleSelectPhotosAdapter adapter;

  TextView tvTitle;

  CheckBox cbAllSel;

  CircleSelectPhotosAdapter$TitleViewHolder(CircleSelectPhotosAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    tvTitle = view.findViewById(R.id.tv_title);
    cbAllSel = view.findViewById(R.id.cb_all_sel);
    // Uses a click listener, not a checked-change listener, so setChecked during binding does not
    // trigger it.
    cbAllSel.setOnClickListener(adapter.titleClickListener);
  }
}
