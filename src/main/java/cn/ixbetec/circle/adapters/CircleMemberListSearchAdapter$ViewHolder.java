/*
 * RecyclerView row holder for CircleMemberListSearchAdapter. It keeps the adapter and the item
 * layout, avatar, name and phone views of one row, and ButterKnife binds the view fields once when
 * the holder is built.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CircleMemberListSearchAdapter$ViewHolder extends RecyclerView.ViewHolder {
  final CircleMemberListSearchAdapter adapter;

  @Bind(2131624916) LinearLayout llItem;

  @Bind(2131624240) ImageView ivAvatar;

  @Bind(2131624251) TextView tvName;

  @Bind(2131624917) TextView tvPhone;

  public CircleMemberListSearchAdapter$ViewHolder(CircleMemberListSearchAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
