/*
 * Holds the icon and name views of one recommendation cell, bound by ButterKnife.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class RecommendAdapter$ViewHolder {
    ImageView ivBgImg;
    TextView tvName;


    public RecommendAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
