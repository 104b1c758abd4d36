/*
 * Fills AccountManageActivity's account list view and toolbar fields from views found in source,
 * and nulls both fields on unbind. Each view is required, so bind fails if either one is absent
 * from source.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AccountManageActivity$$ViewBinder<T extends AccountManageActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624121, "field 'mAccountManageList'");
		target.mAccountManageList = finder.castView(view, 2131624121, "field 'mAccountManageList'");
		view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
		target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
	}

	@Override
	public void unbind(T target) {
		target.mAccountManageList = null;
		target.toolbar = null;
	}

}
