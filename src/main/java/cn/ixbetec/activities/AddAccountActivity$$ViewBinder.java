/*
 * Fills AddAccountActivity's fields from views found in source: the username and password inputs,
 * the input container, the three third-party login icons, and the toolbar. unbind nulls the same
 * seven fields. Every lookup is required, so bind fails on the first missing view, and the quoted
 * text names that field in the failure. The toolbar lookup uses the same number as the toolbar
 * lookups in the other binders here.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.EditTextWithDel;

public class AddAccountActivity$$ViewBinder<T extends AddAccountActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// Each field takes a lookup and then a cast to the field's declared type, and the cast
		// fails if the view has another type.
		view = finder.findRequiredView(source, 2131624126, "field 'mAddAccountUsername'");
		target.mAddAccountUsername = finder.castView(view, 2131624126, "field 'mAddAccountUsername'");
		view = finder.findRequiredView(source, 2131624127, "field 'mAddAccountPassword'");
		target.mAddAccountPassword = finder.castView(view, 2131624127, "field 'mAddAccountPassword'");
		view = finder.findRequiredView(source, 2131624125, "field 'mAddAccountInputMain'");
		target.mAddAccountInputMain = finder.castView(view, 2131624125, "field 'mAddAccountInputMain'");
		view = finder.findRequiredView(source, 2131624128, "field 'mAddAccountQq'");
		target.mAddAccountQq = finder.castView(view, 2131624128, "field 'mAddAccountQq'");
		view = finder.findRequiredView(source, 2131624129, "field 'mAddAccountWechat'");
		target.mAddAccountWechat = finder.castView(view, 2131624129, "field 'mAddAccountWechat'");
		view = finder.findRequiredView(source, 2131624130, "field 'mAddAccountSina'");
		target.mAddAccountSina = finder.castView(view, 2131624130, "field 'mAddAccountSina'");
		view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
		target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to these views once they are
		// unbound.
		target.mAddAccountUsername = null;
		target.mAddAccountPassword = null;
		target.mAddAccountInputMain = null;
		target.mAddAccountQq = null;
		target.mAddAccountWechat = null;
		target.mAddAccountSina = null;
		target.toolbar = null;
	}

}
