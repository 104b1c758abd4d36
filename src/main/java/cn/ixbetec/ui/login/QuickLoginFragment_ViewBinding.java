/*
 * Binds views from an inflated layout into QuickLoginFragment's fields and sends clicks from
 * twelve views to the fragment's single onViewClicked method. The constructor looks up each view
 * by id, casts it where the fragment keeps a field, and attaches a debouncing click listener. Each
 * clickable view is also kept here so that unbind can detach its listener. unbind nulls the twelve
 * fragment fields and removes every listener, and it may only be called once per binding.
 */
package cn.ixbetec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QuickLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind reads null here as proof the bindings were
   * already cleared.
   */
  private QuickLoginFragment target;

  /**
   * Clickable views are kept here, including ones with no fragment field such as the back,
   * register, password-login and agree views, so their listeners can be removed later.
   */
  private View loginAccountClearView;
  private View verifyInputClearView;
  private View verifyCodeGetView;
  private View accountLoginView;
  private View loginViaQqView;
  private View loginViaSinaView;
  private View loginViaWxView;
  private View tvRegisterAgreementView;
  private View ivBackView;
  private View gotoRegisterView;
  private View accountPasswordLoginView;
  private View linearAgreeView;

  /**
   * source must be the root that contains every id below, because each required lookup throws if
   * its id is missing, with the quoted description in the message.
   */
  public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up before it is cast so the same reference
    // can be stored and given a listener.
    View view;
    // Views without a click handler are found and cast in one step.
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_account_clear, "field 'loginAccountClear' and method 'onViewClicked'");
    // The cast is checked against the expected widget class, and a mismatch fails with the field
    // description.
    target.loginAccountClear = Utils.castView(view, R.id.login_account_clear, "field 'loginAccountClear'", ImageView.class);
    loginAccountClearView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method, so onViewClicked must tell buttons apart by the
        // clicked view, usually by its id.
        target.onViewClicked(clicked);
      }
    });
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_input_clear, "field 'verifyInputClear' and method 'onViewClicked'");
    target.verifyInputClear = Utils.castView(view, R.id.verify_input_clear, "field 'verifyInputClear'", ImageView.class);
    verifyInputClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_get, "field 'verifyCodeGet' and method 'onViewClicked'");
    target.verifyCodeGet = Utils.castView(view, R.id.verify_code_get, "field 'verifyCodeGet'", TextView.class);
    verifyCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login, "field 'accountLogin' and method 'onViewClicked'");
    target.accountLogin = Utils.castView(view, R.id.account_login, "field 'accountLogin'", TextView.class);
    accountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_qq, "field 'loginViaQq' and method 'onViewClicked'");
    target.loginViaQq = Utils.castView(view, R.id.login_via_qq, "field 'loginViaQq'", ImageView.class);
    loginViaQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_sina, "field 'loginViaSina' and method 'onViewClicked'");
    target.loginViaSina = Utils.castView(view, R.id.login_via_sina, "field 'loginViaSina'", ImageView.class);
    loginViaSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_wx, "field 'loginViaWx' and method 'onViewClicked'");
    target.loginViaWx = Utils.castView(view, R.id.login_via_wx, "field 'loginViaWx'", ImageView.class);
    loginViaWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onViewClicked'");
    target.tvRegisterAgreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    tvRegisterAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The agreement row and its image get fields but no listener here, and the agree toggle is
    // wired through linear_agree further down.
    target.linearRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.linear_register_agreement, "field 'linearRegisterAgreement'", LinearLayout.class);
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    // The description names only the method, because the fragment has no field for this view and
    // only this binding holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_register, "method 'onViewClicked'");
    gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_password_login, "method 'onViewClicked'");
    accountPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last listener, and the constructor leaves the fragment with all twelve fields set and
    // all twelve listeners attached.
    view = Utils.findRequiredView(source, R.id.linear_agree, "method 'onViewClicked'");
    linearAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after this.target is cleared just below.
    QuickLoginFragment target = this.target;
    // A second unbind on the same binding throws, so callers must unbind exactly once, normally
    // when the fragment's view is destroyed.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are released so that any later unbind call fails at the check
    // above.
    this.target = null;

    // The fragment must not touch these fields after unbind, because they are all null from here
    // on.
    target.accountInput = null;
    target.loginAccountClear = null;
    target.verifyCodeInput = null;
    target.verifyInputClear = null;
    target.verifyCodeGet = null;
    target.accountLogin = null;
    target.loginViaQq = null;
    target.loginViaSina = null;
    target.loginViaWx = null;
    target.tvRegisterAgreement = null;
    target.linearRegisterAgreement = null;
    target.imgAgree = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the views
    // back to the fragment.
    loginAccountClearView.setOnClickListener(null);
    loginAccountClearView = null;
    verifyInputClearView.setOnClickListener(null);
    verifyInputClearView = null;
    verifyCodeGetView.setOnClickListener(null);
    verifyCodeGetView = null;
    accountLoginView.setOnClickListener(null);
    accountLoginView = null;
    loginViaQqView.setOnClickListener(null);
    loginViaQqView = null;
    loginViaSinaView.setOnClickListener(null);
    loginViaSinaView = null;
    loginViaWxView.setOnClickListener(null);
    loginViaWxView = null;
    tvRegisterAgreementView.setOnClickListener(null);
    tvRegisterAgreementView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    gotoRegisterView.setOnClickListener(null);
    gotoRegisterView = null;
    accountPasswordLoginView.setOnClickListener(null);
    accountPasswordLoginView = null;
    linearAgreeView.setOnClickListener(null);
    linearAgreeView = null;
  }
}
