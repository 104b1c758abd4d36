/*
 * Holds the three image views of one photo cell, bound from the given view by ButterKnife on
 * construction.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

class CircleSelectPhotoAdapter$ViewHolder {
    ImageView ivPhotoR;
    ImageView ivPhoto;
    ImageView ivAction;

    CircleSelectPhotoAdapter$ViewHolder(View v){
        ButterKnife.inject(this, v);
    }
}
