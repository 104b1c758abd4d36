/*
 * Holds the views of one contact row for ContactListAdapter, so a recycled row can be bound again
 * without looking its views up a second time.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class ContactListAdapter$ContainerViewHolder {
  final ContactListAdapter adapter;
  @Bind(R.id.tv_userName) TextView tv_userName;
  @Bind(R.id.userIcon) ImageView userIcon;
  @Bind(R.id.c_box) CheckBox checkBox;
  @Bind(R.id.tv_phoneNumber_circle) TextView tvPhoneNumberCircle;
  @Bind(R.id.tv_phoneNumber_local) TextView tvPhoneNumberLocal;

  public ContactListAdapter$ContainerViewHolder(ContactListAdapter adapter, View view) {
    this.adapter = adapter;
    // ButterKnife.bind fills the @Bind fields from view. getContainerView then keeps this holder
    // as the row view's tag.
    ButterKnife.bind(this, view);
  }
}
