/*
 * Looks up the five views of InsertPageSettingActivity by id and assigns them to its fields.
 * unbind sets those fields back to null and may run only once.
 */
package cn.ixbetec.ui.notebook;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.support.views.IconText;

public class InsertPageSettingActivity_ViewBinding implements Unbinder {
  private InsertPageSettingActivity target;

  public InsertPageSettingActivity_ViewBinding(InsertPageSettingActivity target, View source) {
    this.target = target;


    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or has a different view type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", IconText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flText = Utils.findRequiredViewAsType(source, R.id.fl_text, "field 'flText'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InsertPageSettingActivity target = this.target;
    // The target is set to null on the first unbind, so any later call ends here with an exception
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.toolbar = null;
    target.appbarLayout = null;
    target.tvClose = null;
    target.llContent = null;
    target.flText = null;
  }
}
