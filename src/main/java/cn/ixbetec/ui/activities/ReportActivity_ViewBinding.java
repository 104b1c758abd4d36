/*
 * Binds the toolbar and the report text field of ReportActivity from the source view, and nulls
 * both on unbind. A missing or mistyped view fails construction, and a second unbind throws.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mReportEdit = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'mReportEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is how a repeated unbind is detected.
    this.target = null;

    target.mToolBar = null;
    target.mReportEdit = null;
  }
}
