/*
 * Holds the header text view of a letter section row and the owning adapter. The constructor
 * injects the view.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class CircleMemberListAdapter$LetterViewHolder {
  final CircleMemberListAdapter adapter;

  TextView tv;

  public CircleMemberListAdapter$LetterViewHolder(CircleMemberListAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
