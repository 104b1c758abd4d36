/*
 * Holds the row container and the name and address text views of one location row, which
 * ButterKnife.inject fills in the constructor.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

class CircleLocationAdapter$ViewHolder {
  RelativeLayout item_rl;
  TextView tv_location_name;
  TextView tv_location_address;

  public CircleLocationAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
