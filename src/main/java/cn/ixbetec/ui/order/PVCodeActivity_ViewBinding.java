/*
 * ButterKnife view binding for PVCodeActivity: looks up the toolbar and code field by id, fails
 * with the field name when either is missing, and clears both on unbind.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PVCodeActivity_ViewBinding implements Unbinder {
  private PVCodeActivity target;

  public PVCodeActivity_ViewBinding(PVCodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPvCode = Utils.findRequiredViewAsType(source, R.id.et_pv_code, "field 'etPvCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PVCodeActivity target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPvCode = null;
  }
}
