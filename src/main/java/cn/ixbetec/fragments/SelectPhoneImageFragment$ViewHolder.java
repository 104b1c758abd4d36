/*
 * Holds the image and hover views of one grid cell, which ButterKnife fills from the cell view
 * passed to the constructor.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class SelectPhoneImageFragment$ViewHolder {
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.hover)
    ImageView hover;

    public SelectPhoneImageFragment$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
