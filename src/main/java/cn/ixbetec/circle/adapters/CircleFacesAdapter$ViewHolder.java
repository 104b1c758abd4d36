/*
 * Row holder for CircleFacesAdapter that keeps the avatar, selection mark and name views of one
 * row, bound from the row view when the holder is built.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class CircleFacesAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(2131624240) ImageView ivAvatar;

  @Bind(2131624921) ImageView ivSel;

  @Bind(2131624251) TextView tvName;

  CircleFacesAdapter$ViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);
  }
}
