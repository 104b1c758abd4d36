/*
 * Holder for a cover item's background image and tip text, filled by ButterKnife from the given
 * view on construction.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

class QQPhotoBookAdapter$ViewHolder {
        @Bind(2131624804)
        ImageView mIvBg;
        @Bind(2131624796)
        TextView mTvTip;

        public QQPhotoBookAdapter$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
