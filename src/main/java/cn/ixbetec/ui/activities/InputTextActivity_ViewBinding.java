/*
 * Looks up InputTextActivity's toolbar, text field, counter and content layout by id when
 * ButterKnife.bind runs, and sets all four back to null on unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  public InputTextActivity_ViewBinding(InputTextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or resolves to a different
    // view type, and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_textLength, "field 'tvTextLength'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputTextActivity target = this.target;
    // Guards against a second unbind: target is cleared after the first call, so a repeat call
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInputText = null;
    target.tvTextLength = null;
    target.llContent = null;
  }
}
