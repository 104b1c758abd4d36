/*
 * Holds the cover image and tip label of one time-book item, bound by ButterKnife from the given
 * view.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class MineTimeBookV2Adapter$ViewHolder {
    ImageView mIvBg;
    TextView mTvTip;


    public MineTimeBookV2Adapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
