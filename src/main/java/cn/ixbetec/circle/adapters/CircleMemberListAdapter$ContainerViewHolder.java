/*
 * Plain holder, kept as a contact row's view tag in CircleMemberListAdapter, whose avatar, name
 * and phone fields ButterKnife fills from the row view.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class CircleMemberListAdapter$ContainerViewHolder {
  @Bind(2131624240) ImageView ivAvatar;

  @Bind(2131624251) TextView tvName;

  @Bind(2131624917) TextView tvPhone;

  CircleMemberListAdapter$ContainerViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
