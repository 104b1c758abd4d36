/*
 * Binds SafeChangePhoneActivity's seven view fields and routes clicks from four of them to its
 * single onViewClicked(View). For each clickable view, the constructor reuses one local variable,
 * casts the view into its field and keeps a private reference to it. It then attaches a
 * DebouncingOnClickListener that passes the clicked view through, so the activity can switch on
 * its id. unbind first clears target so a second call throws, then nulls every field and removes
 * the four listeners.
 */
package cn.ixbetec.ui.accountsafe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SafeChangePhoneActivity_ViewBinding implements Unbinder {
  private SafeChangePhoneActivity target;

  /**
   * One reference per clickable view, so unbind can detach the listeners without using the
   * activity's fields, which it has already nulled.
   */
  private View viewPhoneClear;

  private View viewVerifyInputClear;

  private View viewVerifyCodeGet;

  private View viewImmediatelyChange;

  public SafeChangePhoneActivity_ViewBinding(final SafeChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    // findRequiredView followed by castView lets one lookup back both the field and the click
    // listener; the description string names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClear' and method 'onViewClicked'");
    target.phoneClear = Utils.castView(view, R.id.phone_clear, "field 'phoneClear'", ImageView.class);
    viewPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through lets onViewClicked choose the action by the view's id.
        target.onViewClicked(v);
      }
    });
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_input_clear, "field 'verifyInputClear' and method 'onViewClicked'");
    target.verifyInputClear = Utils.castView(view, R.id.verify_input_clear, "field 'verifyInputClear'", ImageView.class);
    viewVerifyInputClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_get, "field 'verifyCodeGet' and method 'onViewClicked'");
    target.verifyCodeGet = Utils.castView(view, R.id.verify_code_get, "field 'verifyCodeGet'", TextView.class);
    viewVerifyCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_change, "field 'immediatelyChange' and method 'onViewClicked'");
    target.immediatelyChange = Utils.castView(view, R.id.immediately_change, "field 'immediatelyChange'", TextView.class);
    viewImmediatelyChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields can be cleared before the listeners because the clickable views are held separately
    // in this class.
    target.toolbar = null;
    target.phoneInput = null;
    target.phoneClear = null;
    target.verifyCodeInput = null;
    target.verifyInputClear = null;
    target.verifyCodeGet = null;
    target.immediatelyChange = null;

    // Each listener is removed so the views no longer refer to the activity through the anonymous
    // listeners.
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewVerifyInputClear.setOnClickListener(null);
    viewVerifyInputClear = null;
    viewVerifyCodeGet.setOnClickListener(null);
    viewVerifyCodeGet = null;
    viewImmediatelyChange.setOnClickListener(null);
    viewImmediatelyChange = null;
  }
}
