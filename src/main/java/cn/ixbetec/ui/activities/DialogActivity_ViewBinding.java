/*
 * Links DialogActivity's annotated view fields to views found by id in a source view.
 * Utils.findRequiredViewAsType fails when a view is missing or of the wrong type. unbind nulls
 * those fields and the target reference, and a second call throws IllegalStateException.
 */
package cn.ixbetec.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ExpressionEditText;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error text when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.lvDialog = Utils.findRequiredViewAsType(source, R.id.lvDialog, "field 'lvDialog'", SwipeRefreshLayout.class);
    target.etWrite = Utils.findRequiredViewAsType(source, R.id.etWrite, "field 'etWrite'", ExpressionEditText.class);
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // The target reference is cleared first, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarLayout = null;
    target.rvList = null;
    target.lvDialog = null;
    target.etWrite = null;
  }
}
