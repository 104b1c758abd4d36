/*
 * Fills the account screen's list view and toolbar fields from the root view using required, typed
 * lookups, and sets them to null on unbind so the activity no longer holds them.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    target.mAccountManageList = Utils.findRequiredViewAsType(source, R.id.account_manage_list, "field 'mAccountManageList'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountManageList = null;
    target.toolbar = null;
  }
}
