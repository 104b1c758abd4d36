/*
 * Looks up the activity's toolbar and code input in the source, casts them and stores them on the
 * target, then clears both references on unbind.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PVCodeActivity$$ViewBinder<T extends cn.ixbetec.activities.PVCodeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing view fails the bind instead of leaving a field null.
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624469, "field 'etPvCode'");
    target.etPvCode = finder.castView(view, 2131624469, "field 'etPvCode'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references stops the target from holding views after they are gone.
    target.toolbar = null;
    target.etPvCode = null;
  }
}
