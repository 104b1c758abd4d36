/*
 * Row holder for LikeUserAdapter with one avatar ImageView, which ButterKnife.bind fills in the
 * constructor.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class LikeUserAdapter$ViewHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.like_user_avatar)
	ImageView mLikeUserAvatar;

	LikeUserAdapter$ViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
