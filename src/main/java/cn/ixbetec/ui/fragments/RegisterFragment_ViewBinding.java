/*
 * Connects a RegisterFragment to its inflated layout. The constructor finds every required view by
 * id, assigns it to the fragment's fields, and attaches debouncing click listeners that call the
 * fragment's handlers. The four clickable views are also held here so unbind can remove their
 * listeners. unbind may run only once. It clears the fragment's view fields, which
 * RegisterFragment's countdown handler relies on when it checks for null.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and a second unbind detects that and
   * fails.
   */
  private RegisterFragment target;

  private View viewSubmit;

  private View viewGetVerificationCode;

  private View viewReadService;

  private View viewBack;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // One local is reused for each view that is both stored and clicked, and is then copied into
    // the matching listener field.
    View view;
    target.registerMobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'registerMobile'", EditTextWithDel.class);
    target.registerVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_verification_code, "field 'registerVerificationCode'", EditTextWithDel.class);
    // The description string names both the field and the handler, so a missing id reports both in
    // the lookup's exception.
    view = Utils.findRequiredView(source, R.id.register_get_verification_code, "field 'registerGetVerificationCode' and method 'clickGetVerificationCode'");
    target.registerGetVerificationCode = Utils.castView(view, R.id.register_get_verification_code, "field 'registerGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetVerificationCode();
      }
    });
    target.registerInputMain = Utils.findRequiredViewAsType(source, R.id.register_input_main, "field 'registerInputMain'", LinearLayout.class);
    target.registerAgree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'registerAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_read_service, "field 'registerReadService' and method 'clickReadService'");
    target.registerReadService = Utils.castView(view, R.id.register_read_service, "field 'registerReadService'", TextView.class);
    viewReadService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReadService();
      }
    });
    target.registerServiceMain = Utils.findRequiredViewAsType(source, R.id.register_service_main, "field 'registerServiceMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'registerSubmit' and method 'clickToNext'");
    target.registerSubmit = Utils.castView(view, R.id.register_submit, "field 'registerSubmit'", Button.class);
    viewSubmit = view;
    // Routes submit clicks to clickToNext, which runs its own input checks before any request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToNext();
      }
    });
    // The back view is never stored on the fragment; it is only looked up so its clicks reach
    // back().
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // The guard runs before anything is cleared, so a repeated call fails here and never reaches
    // the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerMobile = null;
    target.registerVerificationCode = null;
    target.registerGetVerificationCode = null;
    target.registerInputMain = null;
    target.registerAgree = null;
    target.registerReadService = null;
    target.registerServiceMain = null;
    target.registerSubmit = null;

    // Each anonymous listener captures target, so detaching the listeners removes the last
    // references this binding holds to the fragment.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewReadService.setOnClickListener(null);
    viewReadService = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
