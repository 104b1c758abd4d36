/*
 * Butter Knife binding for UpdateCommemorationActivity: the constructor looks up the toolbar,
 * content editor, time bar and date spinner under the given root and stores them in the activity's
 * fields, and unbind sets them back to null.
 */
package cn.ixbetec.ui.calendar;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class UpdateCommemorationActivity_ViewBinding implements Unbinder {
  private UpdateCommemorationActivity target;

  public UpdateCommemorationActivity_ViewBinding(UpdateCommemorationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.llTimeBar = Utils.findRequiredViewAsType(source, R.id.ll_time_bar, "field 'llTimeBar'", LinearLayout.class);
    target.spinnerDate = Utils.findRequiredViewAsType(source, R.id.spinner_date, "field 'spinnerDate'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    UpdateCommemorationActivity target = this.target;
    // Unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.llTimeBar = null;
    target.spinnerDate = null;
  }
}
