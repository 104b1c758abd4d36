/*
 * Holds the scaled photo view and the label image of one selected-photo cell, bound by ButterKnife
 * on construction.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ixbetec.views.ScaledImageView;

class PublishSelectedPhotoAdapter$ViewHolder {
    ScaledImageView mIvPhoto;

    ImageView mIvPhotoLabel;

    PublishSelectedPhotoAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
