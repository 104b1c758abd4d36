/*
 * Binds seven views of a TimeLineActivity target: bind looks up each required view by its id
 * number and casts it into the field of the same name, and unbind sets those same seven fields
 * back to null.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife;

public class TimeLineActivity$$ViewBinder<T extends cn.ixbetec.circle.activities.TimeLineActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, and each description string names the
    // field that a failed lookup or cast belongs to.
    View view;
    view = finder.findRequiredView(source, 2131624581, "field 'actionAddUser'");
    target.actionAddUser = finder.castView(view, 2131624581, "field 'actionAddUser'");
    view = finder.findRequiredView(source, 2131624582, "field 'actionSetting'");
    target.actionSetting = finder.castView(view, 2131624582, "field 'actionSetting'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624131, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624131, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131624161, "field 'ptrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'tfStateView'");
    target.tfStateView = finder.castView(view, 2131624124, "field 'tfStateView'");
    view = finder.findRequiredView(source, 2131624583, "field 'faButton'");
    target.faButton = finder.castView(view, 2131624583, "field 'faButton'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field after unbind means the activity no longer holds references to these
    // views; any use of them after this point sees null.
    target.actionAddUser = null;
    target.actionSetting = null;
    target.toolbar = null;
    target.mPullRefreshList = null;
    target.ptrLayout = null;
    target.tfStateView = null;
    target.faButton = null;
  }
}
