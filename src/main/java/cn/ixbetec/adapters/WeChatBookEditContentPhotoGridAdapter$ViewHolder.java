/*
 * Plain holder for one photo grid cell, kept as the cell view's tag so getView can reuse its two
 * views without binding again.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class WeChatBookEditContentPhotoGridAdapter$ViewHolder {
        @Bind(R.id.iv_img)
        RatioImageView ivImg;
        @Bind(R.id.iv_selected)
        ImageView ivSelected;

        public WeChatBookEditContentPhotoGridAdapter$ViewHolder(View view) {
            // ButterKnife fills ivImg and ivSelected from view here, so both must exist in the
            // cell layout.
            ButterKnife.bind(this, view);
        }
    }
