/*
 * Holds one row of the WeChat content edit list and switches its two selection icons. The adapter
 * creates it from an inflated row, and ButterKnife fills the fields. bindData then calls both
 * update methods with the same selected flag.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.NoScrollGridView;

class WeChatBookEditContentAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_date_selected)
        LinearLayout llDateSelected;
        @Bind(R.id.iv_date_selected)
        ImageView ivDateSelected;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;
        @Bind(R.id.iv_timeline_selected)
        ImageView ivTimelineSelected;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_summary)
        TextView tvSummary;
        @Bind(R.id.gv_photo)
        NoScrollGridView gvPhoto;

        WeChatBookEditContentAdapter$ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * true shows wechat_selected on the date icon and false shows wechat_unselected. The icon
         * is replaced on every call, so a recycled row never keeps the previous item's state.
         */
        public void updateDateSelected(boolean selected) {
            if (selected) {
                ivDateSelected.setImageResource(R.drawable.wechat_selected);
            } else {
                ivDateSelected.setImageResource(R.drawable.wechat_unselected);
            }
        }

        /**
         * Same pattern for the timeline icon, using the checkbox_on_background and
         * checkbox_off_background drawables.
         */
        public void updateTimelineSelected(boolean selected) {
            if (selected) {
                ivTimelineSelected.setImageResource(R.drawable.checkbox_on_background);
            } else {
                ivTimelineSelected.setImageResource(R.drawable.checkbox_off_background);
            }
        }
    }
