/*
 * Holds the views of one private-message row so the adapter can fill them without repeated
 * lookups; the constructor binds every @Bind field at once.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.BadgeView;

class PrivateMsgAdapter$MsgViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_newest_msg)
        TextView tvNewestMsg;
        @Bind(R.id.tv_time)
        TextView tvTime;
        /**
         * The adapter shows this badge only when the item has unread messages and hides it
         * otherwise.
         */
        @Bind(R.id.bv_un_read_count)
        BadgeView bvUnReadCount;

        @Bind(R.id.btn_delete)
        Button mBtnDelete;
        @Bind(R.id.swipe)
        LinearLayout mSwipe;


        public PrivateMsgAdapter$MsgViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read, since every @Bind field stays null until this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
