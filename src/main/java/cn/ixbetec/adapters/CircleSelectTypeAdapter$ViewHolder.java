/*
 * Holds the rounded background image, the selection mark and the name label of one type cell,
 * bound by ButterKnife from the view passed in.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

class CircleSelectTypeAdapter$ViewHolder {
    RoundedImageView ivBgImg;

    RoundedImageView ivSelected;

    TextView tvName;


    public CircleSelectTypeAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
