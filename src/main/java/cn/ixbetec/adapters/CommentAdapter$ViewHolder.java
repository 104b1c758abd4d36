/*
 * Row holder for CommentAdapter, whose bind step shows one group of these views at a time: the
 * no-comments message, the end-of-list marker, or the author row, comment text and reply
 * container. The constructor passes the item view to the RecyclerView holder and then fills all
 * nine fields through ButterKnife.bind.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.DrawCenterTextView;

class CommentAdapter$ViewHolder extends RecyclerView.ViewHolder{
    @Bind({2131624928})
    ImageView mCommentItemAvatar;
    @Bind({2131624935})
    DrawCenterTextView mCommentItemNoMsg;
    @Bind({2131624930})
    ImageView mCommentItemComment;
    @Bind({2131624931})
    TextView mCommentItemTime;
    @Bind({2131624927})
    RelativeLayout mCommentItemUserMain;
    @Bind({2131624929})
    TextView mCommentItemName;
    @Bind({2131624932})
    CommentTextView mCommentItemContent;
    @Bind({2131624934})
    ImageView mCommentItemNull;
    @Bind({2131624933})
    LinearLayout mCommentItemSubmain;

    CommentAdapter$ViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
