/*
 * Holds the TextView of a section letter header row. ButterKnife.bind fills it in the constructor,
 * and it is reused while the header view is recycled.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class ContactListAdapter$LetterViewHolder {
  final ContactListAdapter adapter;
  @Bind(R.id.tv) TextView tv;

  public ContactListAdapter$LetterViewHolder(ContactListAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
