/*
 * Plain holder kept as the tag of a section-letter row in CircleMemberListAdapter, holding the
 * adapter and that row's text view.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class CircleMemberListAdapter$LetterViewHolder {
  final CircleMemberListAdapter adapter;

  @Bind(2131625355) TextView tv;

  public CircleMemberListAdapter$LetterViewHolder(CircleMemberListAdapter adapter, View itemView) {
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
