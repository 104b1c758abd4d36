/*
 * Binds the toolbar and birthday text view of AlbumBookSetBirthdayActivity by numeric id through
 * the ButterKnife Finder. unbind sets both fields back to null so the activity stops holding those
 * views.
 */
package cn.ixbetec.albumbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AlbumBookSetBirthdayActivity$$ViewBinder<T extends AlbumBookSetBirthdayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'tbToolbar'");
    target.tbToolbar = finder.castView(view, 2131624132, "field 'tbToolbar'");
    view = finder.findRequiredView(source, 2131624155, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131624155, "field 'mTvBirthday'");
  }

  @Override public void unbind(T target) {
    target.tbToolbar = null;
    target.mTvBirthday = null;
  }
}
