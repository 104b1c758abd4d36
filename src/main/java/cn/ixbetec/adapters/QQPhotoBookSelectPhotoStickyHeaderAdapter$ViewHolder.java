/*
 * Holds one album row's views: the ivUp and tvMore controls, a NoScrollGridView of photos and a
 * placeholder, all bound by ButterKnife in the constructor; updateExpandButtons sets the two
 * controls from a QQPhotoItem.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.api.models.QQPhotoItem;
import cn.ixbetec.views.NoScrollGridView;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder {
        @Bind(2131625097)
        ImageView ivUp;
        @Bind(2131625099)
        TextView tvMore;
        @Bind(2131625098)
        NoScrollGridView gridView;
        @Bind(2131625100)
        View placeholderView;

        public QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the expand/collapse buttons only when there are more than 9 photos.
         */
        public void updateExpandButtons(QQPhotoItem item) {
            // With more than nine photos exactly one control shows: ivUp when isShowAll is true,
            // tvMore otherwise. Nine matches the grid adapter's cap on collapsed cells; for
            // example, 12 collapsed photos show tvMore only.
            if (item.getImageObjectList().size() > 9) {
                ivUp.setVisibility(item.isShowAll() ? View.VISIBLE : View.GONE);
                tvMore.setVisibility(item.isShowAll() ? View.GONE : View.VISIBLE);
            } else {
                ivUp.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }
        }
    }
