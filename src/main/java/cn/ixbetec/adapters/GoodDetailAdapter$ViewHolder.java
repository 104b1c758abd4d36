/*
 * Row holder for GoodDetailAdapter that keeps the avatar, name, time and container views of one
 * row.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class GoodDetailAdapter$ViewHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.iv_avatar)
	ImageView ivAvatar;
	@Bind(R.id.tv_username)
	TextView tvUsername;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.rl_main)
	RelativeLayout rlMain;

	GoodDetailAdapter$ViewHolder(View view) {
		super(view);
		// The @Bind fields stay null until this call fills them from the view.
		ButterKnife.bind(this, view);
	}
}
