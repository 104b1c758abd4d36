/*
 * Connects a login fragment to its inflated layout and later undoes the link. The constructor
 * looks up each required view by ID in source, stores typed references in the fragment's fields,
 * and attaches click listeners that call the fragment's handler methods; unbind reverses all of
 * it. The layout holds two similar panels, an input panel and a main panel, and their
 * forget-password and submit buttons call the same clickForgetPwd and clickLoginSubmit handlers.
 * Each clickable view is also kept in a private field so unbind can remove its listener, and
 * unbind may run only once.
 */
package cn.ixbetec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.KeyboardLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value marks the binding as released, so a second unbind
   * throws.
   */
  private LoginFragment target;

  /**
   * Each clickable view is kept here, one field per listener, because unbind must detach every
   * listener it set.
   */
  private View viewInputForgetPwd;

  private View viewInputSubmit;

  private View viewForgetPwd;

  private View viewSubmit;

  private View viewViaQq;

  private View viewViaWx;

  private View viewViaSina;

  private View viewGotoRegister;

  private View viewInputBack;

  private View viewSeePass;

  /**
   * Bound only for its click and not exposed on the fragment, so unbind reaches this view only
   * through this field.
   */
  private View viewBack;

  /**
   * Lookups run in layout order. A missing ID or a view of the wrong class throws at once, and the
   * quoted description names the field or method in that error, so a layout that lacks one of
   * these IDs fails instead of binding only part of the views.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginInputLogo = Utils.findRequiredViewAsType(source, R.id.login_input_logo, "field 'loginInputLogo'", ImageView.class);
    target.loginInputUsername = Utils.findRequiredViewAsType(source, R.id.login_input_username, "field 'loginInputUsername'", EditText.class);
    target.loginInputPassword = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'loginInputPassword'", EditText.class);
    // Clickable views use findRequiredView and then castView, not a single typed lookup, because
    // the untyped view is needed both for the fragment field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.login_input_forgetpwd, "field 'loginInputForgetpwd' and method 'clickForgetPwd'");
    target.loginInputForgetpwd = Utils.castView(view, R.id.login_input_forgetpwd, "field 'loginInputForgetpwd'", TextView.class);
    viewInputForgetPwd = view;
    // The debouncing listener filters rapid repeat taps before it calls the handler. The fragment
    // captured by this anonymous class stays reachable from the view until unbind sets the
    // listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_input_submit, "field 'loginInputSubmit' and method 'clickLoginSubmit'");
    target.loginInputSubmit = Utils.castView(view, R.id.login_input_submit, "field 'loginInputSubmit'", TextView.class);
    viewInputSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginSubmit();
      }
    });
    target.loginInputPart = Utils.findRequiredViewAsType(source, R.id.login_input_part, "field 'loginInputPart'", RelativeLayout.class);
    target.loginLogoOne = Utils.findRequiredViewAsType(source, R.id.login_logo_one, "field 'loginLogoOne'", ImageView.class);
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    // This is the second forget-password button, in the main panel. It calls the same
    // clickForgetPwd as the input-panel button, so the handler cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.login_forgetpwd, "field 'loginForgetpwd' and method 'clickForgetPwd'");
    target.loginForgetpwd = Utils.castView(view, R.id.login_forgetpwd, "field 'loginForgetpwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPwd();
      }
    });
    // The main-panel submit shares clickLoginSubmit with the input-panel submit above.
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'clickLoginSubmit'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginSubmit();
      }
    });
    // The three third-party login icons each get their own handler: clickLoginViaQq,
    // clickLoginViaWx and clickLoginViaSina.
    view = Utils.findRequiredView(source, R.id.login_via_qq, "field 'loginViaQq' and method 'clickLoginViaQq'");
    target.loginViaQq = Utils.castView(view, R.id.login_via_qq, "field 'loginViaQq'", ImageView.class);
    viewViaQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginViaQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_wx, "field 'loginViaWx' and method 'clickLoginViaWx'");
    target.loginViaWx = Utils.castView(view, R.id.login_via_wx, "field 'loginViaWx'", ImageView.class);
    viewViaWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginViaWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_via_sina, "field 'loginViaSina' and method 'clickLoginViaSina'");
    target.loginViaSina = Utils.castView(view, R.id.login_via_sina, "field 'loginViaSina'", ImageView.class);
    viewViaSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginViaSina();
      }
    });
    target.loginChoose = Utils.findRequiredViewAsType(source, R.id.login_choose, "field 'loginChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_register, "field 'gotoRegister' and method 'clickRegister'");
    target.gotoRegister = Utils.castView(view, R.id.goto_register, "field 'gotoRegister'", TextView.class);
    viewGotoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    target.loginShowPart = Utils.findRequiredViewAsType(source, R.id.login_show_part, "field 'loginShowPart'", LinearLayout.class);
    target.loginMain = Utils.findRequiredViewAsType(source, R.id.login_main, "field 'loginMain'", KeyboardLayout.class);
    // Both this input-panel back icon and login_back below call clickBack.
    view = Utils.findRequiredView(source, R.id.login_input_back, "field 'loginInputBack' and method 'clickBack'");
    target.loginInputBack = Utils.castView(view, R.id.login_input_back, "field 'loginInputBack'", ImageView.class);
    viewInputBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // A tap here calls showInputPass; what that does to the password field is decided in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.input_see_pass, "field 'inputSeePass' and method 'showInputPass'");
    target.inputSeePass = Utils.castView(view, R.id.input_see_pass, "field 'inputSeePass'", ImageView.class);
    viewSeePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputPass();
      }
    });
    target.tvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    // Only the method is bound here, so the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.login_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method keep using
    // it, while any later call sees null and fails.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the fragment from holding views after its layout is gone.
    // Fragment code that reads these fields after unbind will see null.
    target.loginInputLogo = null;
    target.loginInputUsername = null;
    target.loginInputPassword = null;
    target.loginInputForgetpwd = null;
    target.loginInputSubmit = null;
    target.loginInputPart = null;
    target.loginLogoOne = null;
    target.loginUsername = null;
    target.loginPassword = null;
    target.loginForgetpwd = null;
    target.loginSubmit = null;
    target.loginViaQq = null;
    target.loginViaWx = null;
    target.loginViaSina = null;
    target.loginChoose = null;
    target.gotoRegister = null;
    target.loginShowPart = null;
    target.loginMain = null;
    target.loginInputBack = null;
    target.inputSeePass = null;
    target.tvQuickLogin = null;

    // Each listener is set to null before its field is dropped, which breaks the view-to-fragment
    // reference held by the anonymous listener; all eleven clickable views are handled this way.
    viewInputForgetPwd.setOnClickListener(null);
    viewInputForgetPwd = null;
    viewInputSubmit.setOnClickListener(null);
    viewInputSubmit = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewViaQq.setOnClickListener(null);
    viewViaQq = null;
    viewViaWx.setOnClickListener(null);
    viewViaWx = null;
    viewViaSina.setOnClickListener(null);
    viewViaSina = null;
    viewGotoRegister.setOnClickListener(null);
    viewGotoRegister = null;
    viewInputBack.setOnClickListener(null);
    viewInputBack = null;
    viewSeePass.setOnClickListener(null);
    viewSeePass = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
