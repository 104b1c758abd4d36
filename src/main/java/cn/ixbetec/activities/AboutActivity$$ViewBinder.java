/*
 * Fills AboutActivity's version label and toolbar fields from views found in source, and clears
 * both fields again on unbind. Each lookup is required, so bind fails if either view is absent,
 * and the quoted text names the field in that failure.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624115, "field 'mTvVersion'");
		target.mTvVersion = finder.castView(view, 2131624115, "field 'mTvVersion'");
		view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
		target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
	}

	@Override
	public void unbind(T target) {
		target.mTvVersion = null;
		target.toolbar = null;
	}

}
