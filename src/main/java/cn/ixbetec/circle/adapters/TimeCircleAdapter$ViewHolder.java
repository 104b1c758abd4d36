/*
 * Row holder for a single circle card: the constructor binds the view fields, and the adapter
 * registers this same object as the click listener on four of them. Each click is mapped by view
 * id to one callback on the listener the adapter copied in, passing the row's layout position.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.circle.fragments.OnCircleItemClickListener;

class TimeCircleAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_new_friends_count)
    TextView tvNewCount;
    @Bind(R.id.tv_circle_name)
    TextView tvGroupName;
    @Bind(R.id.tv_circle_id)
    TextView tvGroupId;
    @Bind(R.id.tv_friend_count)
    TextView tvMemberCount;
    @Bind(R.id.tv_album_count)
    TextView tvImageCount;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_cancel_apply)
    TextView tvCancelApply;
    @Bind(R.id.tv_again)
    TextView tvAgain;
    @Bind(R.id.tv_set_disappear)
    TextView tvSetDisappear;
    @Bind(R.id.ll_pending)
    LinearLayout llPending;
    @Bind(R.id.ll_reject)
    LinearLayout llReject;
    /**
     * Set by the adapter right after construction; if the adapter had no listener at that point it
     * stays null and clicks do nothing.
     */
    OnCircleItemClickListener listener;

    TimeCircleAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
        // The row index as currently laid out, passed unchanged to every callback below.
        int position = getLayoutPosition();
        if (null != listener) {
            // Any id other than the four handled here falls through without a callback.
            switch (v.getId()) {
                case R.id.rl_content:
                    listener.onItemClick(position, v);
                    break;
                case R.id.tv_cancel_apply:  // 取消申请
                    listener.onCancelApply(position);
                    break;
                case R.id.tv_set_disappear:  // 不再显示
                    listener.onSetDisappear(position);
                    break;
                case R.id.tv_again:  // 重新申请
                    listener.onApplyAgain(position);
                    break;
            }
        }
    }
}
