/*
 * Holds the views of one search-result row. Its constructor fills all ten fields through
 * ButterKnife using the matching injector, so the row layout must contain every bound id.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

class SearchCircleResultAdapter$ViewHolder {
    RoundedImageView ivCircleAvatar;
    ImageView ivS;
    TextView tvState;
    TextView tvTitle;
    TextView tvCircleNumber;
    TextView tvCircleScale;
    LinearLayout llRelationship;
    TextView tvCircleRight;
    TextView tvCircleLocation;
    LinearLayout llItem;

    SearchCircleResultAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
