/*
 * Holds the views of one album header and switches its two selection icons. The constructor binds
 * the seven @Bind fields from the header view with ButterKnife; setDateSelected and
 * setTimelineSelected each pick one of two image resources from a boolean, so callers pass only
 * the state.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder {
        @Bind(2131625103)
        LinearLayout llDateSelect;
        @Bind(2131625104)
        ImageView ivDateSelect;
        @Bind(2131625105)
        TextView tvCreateTime;
        @Bind(2131625106)
        ImageView ivTimelineSelect;
        @Bind(2131625107)
        TextView tvEditAlbum;
        @Bind(2131625108)
        TextView tvAlbumName;
        @Bind(2131625109)
        TextView tvCount;

        public QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * True sets the first resource and false the second; each call sets the icon, so a
         * recycled header does not keep an older state.
         */
        public void setDateSelected(boolean isDateSelected) {
            if (isDateSelected) {
                ivDateSelect.setImageResource(2130838124);
            } else {
                ivDateSelect.setImageResource(2130838125);
            }
        }

        public void setTimelineSelected(boolean isTimelineSelected) {
            if (isTimelineSelected) {
                ivTimelineSelect.setImageResource(2130838128);
            } else {
                ivTimelineSelect.setImageResource(2130838129);
            }
        }
    }
