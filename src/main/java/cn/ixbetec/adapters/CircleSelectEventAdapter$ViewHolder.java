/*
 * Holds the event name, selection mark and root layout of one selectable event row, which
 * ButterKnife.inject fills.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

class CircleSelectEventAdapter$ViewHolder {
  TextView tvEventName;
  ImageView ivEventSelect;
  LinearLayout llRoot;

  CircleSelectEventAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
