/*
 * Binds the six views of the set-password screen onto fields of SetPassActivity, and unbind clears
 * those same fields. The constructor looks each view up by resource id in the given source view. A
 * missing id or a view of the wrong type makes the ButterKnife lookup throw, so the layout must
 * hold all six.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class SetPassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private SetPassActivity target;

  public SetPassActivity_ViewBinding(SetPassActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.setpwdMobile = Utils.findRequiredViewAsType(source, R.id.setpwd_mobile, "field 'setpwdMobile'", TextView.class);
    target.setpwdPassword = Utils.findRequiredViewAsType(source, R.id.setpwd_password, "field 'setpwdPassword'", EditTextWithDel.class);
    target.setpwdSubmitPassword = Utils.findRequiredViewAsType(source, R.id.setpwd_submit_password, "field 'setpwdSubmitPassword'", EditTextWithDel.class);
    target.setpwdInputMain = Utils.findRequiredViewAsType(source, R.id.setpwd_input_main, "field 'setpwdInputMain'", LinearLayout.class);
    target.setpwdSubmit = Utils.findRequiredViewAsType(source, R.id.setpwd_submit, "field 'setpwdSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SetPassActivity target = this.target;
    // A second unbind fails here instead of nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.setpwdMobile = null;
    target.setpwdPassword = null;
    target.setpwdSubmitPassword = null;
    target.setpwdInputMain = null;
    target.setpwdSubmit = null;
  }
}
