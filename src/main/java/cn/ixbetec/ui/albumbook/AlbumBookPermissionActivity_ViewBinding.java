/*
 * Looks up the toolbar, the app bar, the state view and the permission radio group with its three
 * buttons in the given root view, and stores them in AlbumBookPermissionActivity's fields; unbind
 * nulls them. All seven lookups are required, so a missing id or a view of another class throws,
 * with the field name in the message.
 */
package cn.ixbetec.ui.albumbook;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AlbumBookPermissionActivity_ViewBinding implements Unbinder {
  private AlbumBookPermissionActivity target;

  public AlbumBookPermissionActivity_ViewBinding(AlbumBookPermissionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    // These three buttons must belong to the group bound below. The activity reads the choice from
    // the group's checked id but sets it through the individual buttons.
    target.mRbBookPermissionOpen = Utils.findRequiredViewAsType(source, R.id.rb_book_permission_open, "field 'mRbBookPermissionOpen'", RadioButton.class);
    target.mRbBookPermissionFriend = Utils.findRequiredViewAsType(source, R.id.rb_book_permission_friend, "field 'mRbBookPermissionFriend'", RadioButton.class);
    target.mRbBookPermissionClose = Utils.findRequiredViewAsType(source, R.id.rb_book_permission_close, "field 'mRbBookPermissionClose'", RadioButton.class);
    target.mRgBookPermission = Utils.findRequiredViewAsType(source, R.id.rg_book_permission, "field 'mRgBookPermission'", RadioGroup.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    AlbumBookPermissionActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppbarLayout = null;
    target.mRbBookPermissionOpen = null;
    target.mRbBookPermissionFriend = null;
    target.mRbBookPermissionClose = null;
    target.mRgBookPermission = null;
    target.stateView = null;
  }
}
