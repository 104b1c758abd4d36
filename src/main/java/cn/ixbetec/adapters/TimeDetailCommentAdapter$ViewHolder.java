/*
 * Holds the views of one comment row: avatar, name, reply icon, time, user area, comment text and
 * the container that receives reply views. The constructor hands the row to the RecyclerView base
 * and then fills the fields through ButterKnife.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

class TimeDetailCommentAdapter$ViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mCommentItemAvator;
    TextView mCommentItemName;
    ImageView mCommentItemComment;
    TextView mCommentItemTime;
    RelativeLayout mCommentItemUserMain;
    CommentTextView mCommentItemContent;
    LinearLayout mCommentItemSubmain;

    TimeDetailCommentAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
