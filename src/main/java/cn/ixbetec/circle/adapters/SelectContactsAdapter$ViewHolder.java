/*
 * Holds the avatar image, title and count views of one SelectContactsAdapter row, filled by
 * ButterKnife.bind when the holder is created.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class SelectContactsAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.iv_img) ImageView ivImg;
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.tv_count) TextView tvCount;

  SelectContactsAdapter$ViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
