/*
 * Attaches the sort screen's toolbar, list and state view to the activity's fields by resource ID.
 * Each is required, so a missing view fails the lookup, and unbind sets all three back to null.
 */
package cn.ixbetec.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimeSortActivity$$ViewBinder<T extends cn.ixbetec.activities.TimeSortActivity> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    target.toolbar = finder.castView(finder.findRequiredView(source, 2131624120, "field 'toolbar'"), 2131624120, "field 'toolbar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, 2131624131, "field 'recyclerView'"), 2131624131, "field 'recyclerView'");
    target.stateView = finder.castView(finder.findRequiredView(source, 2131624124, "field 'stateView'"), 2131624124, "field 'stateView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.stateView = null;
  }
}
