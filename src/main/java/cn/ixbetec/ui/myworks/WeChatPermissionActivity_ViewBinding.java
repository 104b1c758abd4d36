/*
 * Assigns the views of the book permission layout to the fields of a WeChatPermissionActivity and
 * clears them on unbind. The constructor must run before the activity's setupViews reads its radio
 * buttons and toolbar. unbind may be called once only.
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

public class WeChatPermissionActivity_ViewBinding implements Unbinder {
  private WeChatPermissionActivity target;

  public WeChatPermissionActivity_ViewBinding(WeChatPermissionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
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
    WeChatPermissionActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are cleared.
    this.target = null;

    // The view fields are nulled so the activity holds no views after unbinding.
    target.mToolbar = null;
    target.mAppbarLayout = null;
    target.mRbBookPermissionOpen = null;
    target.mRbBookPermissionFriend = null;
    target.mRbBookPermissionClose = null;
    target.mRgBookPermission = null;
    target.stateView = null;
  }
}
