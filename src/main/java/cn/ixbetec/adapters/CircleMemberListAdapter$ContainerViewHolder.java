/*
 * Holds one member row's views and the owning adapter, and fills the view fields through
 * ButterKnife.inject in the constructor.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.swipe.SwipeLayout;

public class CircleMemberListAdapter$ContainerViewHolder {
  final CircleMemberListAdapter adapter;

  TextView tv_userName;
  RoundedImageView userIcon;
  CheckBox checkBox;
  SwipeLayout swipeLayout;
  ImageView btn_delete;

  public CircleMemberListAdapter$ContainerViewHolder(CircleMemberListAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }

  /**
   * Called by the adapter in select mode after it matches the member against the selected users by
   * user id.
   */
  public void setChecked(boolean b) {
    checkBox.setChecked(b);
  }
}
