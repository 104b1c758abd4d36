/*
 * Binds the forget-password fragment's views and routes clicks on the clear icon, next-step button
 * and back button to its onViewClicked. The clickable views are kept in their own fields so unbind
 * can detach their listeners after clearing the fragment's references; calling unbind a second
 * time throws.
 */
package cn.ixbetec.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.CodeEditText;

public class LastForgetPassFragment_ViewBinding implements Unbinder {
  private LastForgetPassFragment target;

  /**
   * Kept only so unbind can remove their click listeners; backView has no matching field in the
   * fragment.
   */
  private View loginAccountClearView;
  private View nextStepView;
  private View backView;

  @UiThread
  public LastForgetPassFragment_ViewBinding(final LastForgetPassFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast into the fragment field where one
    // exists.
    View view;
    target.forgetPasswordTitle = Utils.findRequiredViewAsType(source, R.id.forget_password_title, "field 'forgetPasswordTitle'", TextView.class);
    target.accountInputContainer = Utils.findRequiredViewAsType(source, R.id.account_input_container, "field 'accountInputContainer'", FrameLayout.class);
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_account_clear, "field 'loginAccountClear' and method 'onViewClicked'");
    target.loginAccountClear = Utils.castView(view, R.id.login_account_clear, "field 'loginAccountClear'", ImageView.class);
    loginAccountClearView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, which filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneNumberTip = Utils.findRequiredViewAsType(source, R.id.phone_number_tip, "field 'phoneNumberTip'", TextView.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", CodeEditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button is looked up only for its click handler and has no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LastForgetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordTitle = null;
    target.accountInputContainer = null;
    target.accountInput = null;
    target.loginAccountClear = null;
    target.phoneNumberTip = null;
    target.verifyCodeInput = null;
    target.nextStep = null;

    // Removing the listeners stops the views from referencing the fragment through these anonymous
    // click handlers.
    loginAccountClearView.setOnClickListener(null);
    loginAccountClearView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
