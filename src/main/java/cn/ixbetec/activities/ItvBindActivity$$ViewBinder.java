/*
 * Fills the activity's list, state view and toolbar fields from source by numeric id and a cast,
 * and unbind sets all three back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ItvBindActivity$$ViewBinder<T extends ItvBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw with the quoted field name in its message, so
    // bind fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, 2131624346, "field 'mItvUsers'");
    target.mItvUsers = finder.castView(view, 2131624346, "field 'mItvUsers'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.mItvUsers = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
