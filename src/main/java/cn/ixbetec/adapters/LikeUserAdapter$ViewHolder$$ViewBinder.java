/*
 * Connects the single avatar ImageView of a LikeUserAdapter$ViewHolder with ButterKnife. bind
 * fails with an error naming mLikeUserAvatar if the id is missing, and unbind clears the field.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class LikeUserAdapter$ViewHolder$$ViewBinder<T extends LikeUserAdapter$ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.like_user_avatar, "field 'mLikeUserAvatar'");
		target.mLikeUserAvatar = finder.castView(view, R.id.like_user_avatar, "field 'mLikeUserAvatar'");
	}

	@Override
	public void unbind(T target) {
		target.mLikeUserAvatar = null;
	}
}
