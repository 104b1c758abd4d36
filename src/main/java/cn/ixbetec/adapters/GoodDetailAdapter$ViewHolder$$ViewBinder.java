/*
 * Connects the views of a GoodDetailAdapter$ViewHolder to the inflated row with ButterKnife. bind
 * looks up each required id in source and stores the cast view in the matching holder field, and
 * unbind sets those fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class GoodDetailAdapter$ViewHolder$$ViewBinder<T extends GoodDetailAdapter$ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error naming the quoted field if the layout lacks the id,
		// and castView converts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
		target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
		view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
		target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
		target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
	}

	@Override
	public void unbind(T target) {
		target.ivAvatar = null;
		target.tvUsername = null;
		target.tvTime = null;
		target.rlMain = null;
	}
}
