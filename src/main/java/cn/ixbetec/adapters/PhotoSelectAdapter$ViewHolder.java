/*
 * Holds the photo, title and two selection-marker views of one photo-selection cell; they are
 * filled once at construction, and the adapter then reuses the holder through the view's tag.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * 选择照片
 */
class PhotoSelectAdapter$ViewHolder {
    @Bind(R.id.iv_photo)
    RatioImageView mIvPhoto;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_is_select)
    ImageView mIvIsSelect;
    @Bind(R.id.iv_sel)
    ImageView mIVSel;

    PhotoSelectAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
