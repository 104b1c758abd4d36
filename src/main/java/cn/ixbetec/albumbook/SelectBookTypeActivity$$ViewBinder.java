/*
 * Binds the toolbar and recycler view of SelectBookTypeActivity by numeric id through the
 * ButterKnife Finder. unbind sets both fields back to null so the activity stops holding those
 * views.
 */
package cn.ixbetec.albumbook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectBookTypeActivity$$ViewBinder<T extends SelectBookTypeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
