/*
 * Holds the views of one drawer row and changes the row background as drag selection changes:
 * onItemSelected tints it light grey and onItemClear makes it fully transparent. Every field is
 * bound once in the constructor.
 */
package cn.ixbetec.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.recyclerview.dragHelper.ItemSelectionCallback;

public class PublishEditDrawerAdapter$ViewHolder extends RecyclerView.ViewHolder implements ItemSelectionCallback {
        @Bind(R.id.tv_sub_title_no)
        TextView tvSubTitleNo;
        @Bind(R.id.tv_sub_title)
        TextView tvSubTitle;
        @Bind(R.id.iv_sub_title_no)
        ImageView ivSubTitleNo;
        @Bind(R.id.rl_drawer)
        LinearLayout rlDrawer;
        @Bind(R.id.rl_drawer_no)
        RelativeLayout rlDrawerNo;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        /**
         * The drag handle; the adapter starts a drag when this view gets a touch-down.
         */
        @Bind(R.id.iv_drag)
        ImageView ivDrag;

        public PublishEditDrawerAdapter$ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemSelected() {
            // Called through ItemSelectionCallback when the row is picked up; the opaque light
            // grey sets it apart from the other rows.
            itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }

        @Override
        public void onItemClear() {
            // In the #AARRGGBB form the leading 00 is zero alpha, so this colour draws nothing and
            // the row looks as it did before selection.
            itemView.setBackgroundColor(Color.parseColor("#00f0f0f0"));
        }

    }
