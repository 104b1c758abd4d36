/*
 * Holds the views of one AttentionFansAdapter row: avatar, badge, relationship label and its
 * container, name, follower and following counts, the add-special icon and the row layout. The
 * constructor gives the row view to the RecyclerView base and then has ButterKnife assign the
 * @Bind fields.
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
import cn.ixbetec.R;

class AttentionFansAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.mIvAvatar)
    ImageView mIvAvatar;
    @Bind(R.id.mIvS)
    ImageView mIvS;
    @Bind(R.id.mTvRelationship)
    TextView mTvRelationship;
    @Bind(R.id.mLlRelationship)
    LinearLayout mLlRelationship;
    @Bind(R.id.mTvUserName)
    TextView mTvUserName;
    @Bind(R.id.tvFollower)
    TextView mTvFollower;
    @Bind(R.id.tvFollowing)
    TextView mTvFollowing;
    @Bind(R.id.iv_add_special)
    ImageView ivAddSpecial;
    @Bind(R.id.rlMainItem)
    RelativeLayout rlMainItem;

    public AttentionFansAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
