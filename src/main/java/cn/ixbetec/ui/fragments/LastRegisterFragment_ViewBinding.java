/*
 * Binds LastRegisterFragment's views by id and sends every clickable one to its onViewClicked. The
 * constructor finds each view in the inflated source, stores it in the fragment field where one
 * exists, and attaches a DebouncingOnClickListener. It keeps its own reference to each clickable
 * view so unbind can detach the listeners later. unbind must run once, after the constructor; it
 * sets the fragment fields to null, removes the listeners, and throws if called a second time.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LastRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared for the check there.
   */
  private LastRegisterFragment target;

  /**
   * Each clickable view is held here because four of them (iv_back, goto_login, linear_agree,
   * read_service_2) have no fragment field through which unbind could reach them.
   */
  private View accountInputClearView;

  private View verifyInputClearView;

  private View verifyCodeGetView;

  private View accountRegisterView;

  private View readServiceView;

  private View loginViaQqView;

  private View loginViaSinaView;

  private View loginViaWxView;

  private View ivBackView;

  private View gotoLoginView;

  private View linearAgreeView;

  private View readService2View;

  /**
   * Each findRequired call throws when the id is missing from source, and the description string
   * names the field and/or method in the error message.
   */
  public LastRegisterFragment_ViewBinding(final LastRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Inputs with no click handler use findRequiredViewAsType, which looks up the view and casts
    // it in one step.
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
    // Views that are both a field and a click target are found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.account_input_clear, "field 'accountInputClear' and method 'onViewClicked'");
    target.accountInputClear = Utils.castView(view, R.id.account_input_clear, "field 'accountInputClear'", ImageView.class);
    accountInputClearView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has run on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_input_clear, "field 'verifyInputClear' and method 'onViewClicked'");
    target.verifyInputClear = Utils.castView(view, R.id.verify_input_clear, "field 'verifyInputClear'", ImageView.class);
    verifyInputClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_get, "field 'verifyCodeGet' and method 'onViewClicked'");
    target.verifyCodeGet = Utils.castView(view, R.id.verify_code_get, "field 'verifyCodeGet'", TextView.class);
    verifyCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_register, "field 'accountRegister' and method 'onViewClicked'");
    target.accountRegister = Utils.castView(view, R.id.account_register, "field 'accountRegister'", TextView.class);
    accountRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_service, "field 'readService' and method 'onViewClicked'");
    target.readService = Utils.castView(view, R.id.read_service, "field 'readService'", TextView.class);
    readServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_qq, "field 'loginViaQq' and method 'onViewClicked'");
    target.loginViaQq = Utils.castView(view, R.id.login_via_qq, "field 'loginViaQq'", ImageView.class);
    loginViaQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_sina, "field 'loginViaSina' and method 'onViewClicked'");
    target.loginViaSina = Utils.castView(view, R.id.login_via_sina, "field 'loginViaSina'", ImageView.class);
    loginViaSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_wx, "field 'loginViaWx' and method 'onViewClicked'");
    target.loginViaWx = Utils.castView(view, R.id.login_via_wx, "field 'loginViaWx'", ImageView.class);
    loginViaWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views are only stored; nothing here listens for their clicks.
    target.socialText = Utils.findRequiredViewAsType(source, R.id.social_text, "field 'socialText'", TextView.class);
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    // iv_back is bound only for its click; the view is kept in ivBackView, and the fragment has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_login, "method 'onViewClicked'");
    gotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_agree, "method 'onViewClicked'");
    linearAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_service_2, "method 'onViewClicked'");
    readService2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LastRegisterFragment target = this.target;
    // A second call finds target already null and throws, so the fragment must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are set to null so it no longer holds the destroyed view hierarchy after
    // onDestroyView.
    target.accountInput = null;
    target.accountInputClear = null;
    target.verifyCodeInput = null;
    target.verifyInputClear = null;
    target.verifyCodeGet = null;
    target.passwordInput = null;
    target.accountRegister = null;
    target.readService = null;
    target.loginViaQq = null;
    target.loginViaSina = null;
    target.loginViaWx = null;
    target.socialText = null;
    target.leftLine = null;
    target.rightLine = null;
    target.imgAgree = null;

    // Each listener holds the fragment through its captured target, so it is removed from the view
    // before the reference is dropped.
    accountInputClearView.setOnClickListener(null);
    accountInputClearView = null;
    verifyInputClearView.setOnClickListener(null);
    verifyInputClearView = null;
    verifyCodeGetView.setOnClickListener(null);
    verifyCodeGetView = null;
    accountRegisterView.setOnClickListener(null);
    accountRegisterView = null;
    readServiceView.setOnClickListener(null);
    readServiceView = null;
    loginViaQqView.setOnClickListener(null);
    loginViaQqView = null;
    loginViaSinaView.setOnClickListener(null);
    loginViaSinaView = null;
    loginViaWxView.setOnClickListener(null);
    loginViaWxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;
    linearAgreeView.setOnClickListener(null);
    linearAgreeView = null;
    readService2View.setOnClickListener(null);
    readService2View = null;
  }
}
