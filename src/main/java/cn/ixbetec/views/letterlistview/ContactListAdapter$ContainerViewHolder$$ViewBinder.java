/*
 * Binds the three widgets of a contact row holder from a source view and clears them again. bind
 * looks each one up by id as a required view and casts it to the field's type. unbind sets every
 * field back to null.
 */
package cn.ixbetec.views.letterlistview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.ixbetec.R;

public class ContactListAdapter$ContainerViewHolder$$ViewBinder<T extends ContactListAdapter$ContainerViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_userName'");
		target.tv_userName = finder.castView(view, R.id.tv_user_name, "field 'tv_userName'");
		view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
		target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
		view = finder.findRequiredView(source, R.id.cb_select, "field 'checkBox'");
		target.checkBox = finder.castView(view, R.id.cb_select, "field 'checkBox'");
	}

	@Override
	public void unbind(T target) {
		target.tv_userName = null;
		target.userIcon = null;
		target.checkBox = null;
	}
}
