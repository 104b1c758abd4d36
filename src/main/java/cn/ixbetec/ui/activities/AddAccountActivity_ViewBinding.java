/*
 * Connects AddAccountActivity's bound fields to the views under a given root, and clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has another type, so the layout must contain all seven ids. unbind nulls
 * target before clearing the same fields. A second unbind therefore finds target null and throws
 * IllegalStateException.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    this.target = target;

    target.mAddAccountUsername = Utils.findRequiredViewAsType(source, R.id.add_account_username, "field 'mAddAccountUsername'", EditTextWithDel.class);
    target.mAddAccountPassword = Utils.findRequiredViewAsType(source, R.id.add_account_password, "field 'mAddAccountPassword'", EditTextWithDel.class);
    target.mAddAccountInputMain = Utils.findRequiredViewAsType(source, R.id.add_account_input_main, "field 'mAddAccountInputMain'", LinearLayout.class);
    target.mAddAccountQq = Utils.findRequiredViewAsType(source, R.id.add_account_qq, "field 'mAddAccountQq'", ImageView.class);
    target.mAddAccountWechat = Utils.findRequiredViewAsType(source, R.id.add_account_wechat, "field 'mAddAccountWechat'", ImageView.class);
    target.mAddAccountSina = Utils.findRequiredViewAsType(source, R.id.add_account_sina, "field 'mAddAccountSina'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    // Guards against a double unbind; the fields below are cleared only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddAccountUsername = null;
    target.mAddAccountPassword = null;
    target.mAddAccountInputMain = null;
    target.mAddAccountQq = null;
    target.mAddAccountWechat = null;
    target.mAddAccountSina = null;
    target.toolbar = null;
  }
}
