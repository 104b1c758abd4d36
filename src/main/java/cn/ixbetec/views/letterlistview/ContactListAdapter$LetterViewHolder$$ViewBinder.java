/*
 * Fills and clears the single text field of a letter header holder: bind finds the required view
 * by its id and casts it, and unbind sets the field to null.
 */
package cn.ixbetec.views.letterlistview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.ixbetec.R;

public class ContactListAdapter$LetterViewHolder$$ViewBinder<T extends ContactListAdapter$LetterViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
		target.tv = finder.castView(view, R.id.tv, "field 'tv'");
	}

	@Override
	public void unbind(T target) {
		target.tv = null;
	}
}
