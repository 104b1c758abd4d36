/*
 * Connects the views of the book permission layout to the fields of a TimeBookPermissionActivity,
 * and clears those fields again when unbound. The constructor looks up each view by id in the
 * given root and assigns it, so the fields are usable as soon as the binding is built. unbind must
 * be called at most once.
 */
package cn.ixbetec.ui.myworks;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeBookPermissionActivity_ViewBinding implements Unbinder {
  private TimeBookPermissionActivity target;

  public TimeBookPermissionActivity_ViewBinding(TimeBookPermissionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // identifies the failing binding in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mRbBookPermissionOpen = Utils.findRequiredViewAsType(source, R.id.rb_book_permission_open, "field 'mRbBookPermissionOpen'", RadioButton.class);
    target.mRbBookPermissionFriend = Utils.findRequiredViewAsType(source, R.id.rb_book_permission_friend, "field 'mRbBookPermissionFriend'", RadioButton.class);
    target.mRbBookPermissionClose = Utils.findRequiredViewAsType(source, R.id.rb_book_permission_close, "field 'mRbBookPermissionClose'", RadioButton.class);
    target.mRgBookPermission = Utils.findRequiredViewAsType(source, R.id.rg_book_permission, "field 'mRgBookPermission'", RadioGroup.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    TimeBookPermissionActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    // Each view field is nulled so the activity keeps no views after unbinding.
    target.mToolbar = null;
    target.mAppbarLayout = null;
    target.mRbBookPermissionOpen = null;
    target.mRbBookPermissionFriend = null;
    target.mRbBookPermissionClose = null;
    target.mRgBookPermission = null;
    target.stateView = null;
  }
}
