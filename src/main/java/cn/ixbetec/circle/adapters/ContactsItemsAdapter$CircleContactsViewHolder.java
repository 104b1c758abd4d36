/*
 * Holds the views of one avatar cell for ContactsItemsAdapter, filled by ButterKnife.bind.
 */
package cn.ixbetec.circle.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class ContactsItemsAdapter$CircleContactsViewHolder extends RecyclerView.ViewHolder {
  final ContactsItemsAdapter adapter;
  @Bind(R.id.iv_admire_head) ImageView ivAdmireHead;
  @Bind(R.id.iv_delete) ImageView ivDelete;
  @Bind(R.id.fl_admire_head) FrameLayout flAdmireHead;
  @Bind(R.id.tv_admire_name) TextView tvAdmireName;

  public ContactsItemsAdapter$CircleContactsViewHolder(ContactsItemsAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
    // Forces the item view's background to transparent when each holder is created, overriding
    // whatever background the inflated layout sets. Binding never changes it afterwards.
    view.setBackgroundColor(Color.TRANSPARENT);
  }
}
