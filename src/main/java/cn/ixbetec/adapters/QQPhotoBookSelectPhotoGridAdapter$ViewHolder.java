/*
 * Holder for one photo-grid cell, with a RatioImageView for the photo and an ImageView for the
 * selection mark, bound by ButterKnife on construction.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class QQPhotoBookSelectPhotoGridAdapter$ViewHolder {
        @Bind(2131625101)
        RatioImageView ivImg;
        @Bind(2131625102)
        ImageView ivSelected;

        public QQPhotoBookSelectPhotoGridAdapter$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
