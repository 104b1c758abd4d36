/*
 * Connects LoginBindPhoneFragment to its layout by id. The constructor looks up both EditTexts and
 * both TextViews and writes them into the fragment's fields. It routes clicks on the get-code and
 * OK views to onViewClicked through debouncing listeners. unbind reverses this: it nulls each
 * field and listener, and a second call throws.
 */
package cn.ixbetec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LoginBindPhoneFragment_ViewBinding implements Unbinder {
  private LoginBindPhoneFragment target;

  /**
   * Kept so unbind can remove the listener set on this view. The same applies to actionOkView.
   */
  private View getCodeView;

  private View actionOkView;

  public LoginBindPhoneFragment_ViewBinding(final LoginBindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // findRequiredView throws when the id is missing from the layout. The message names the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_ok, "field 'tvActionOk' and method 'onViewClicked'");
    target.tvActionOk = Utils.castView(view, R.id.tv_action_ok, "field 'tvActionOk'", TextView.class);
    actionOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginBindPhoneFragment target = this.target;
    // target is set to null right after this check, so calling unbind twice fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.tvActionOk = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    actionOkView.setOnClickListener(null);
    actionOkView = null;
  }
}
