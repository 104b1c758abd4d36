/*
 * Wires the guide fragment's login and register buttons. The constructor finds each button by ID,
 * failing at once if either is missing, and attaches debouncing click listeners that call login
 * and register; unbind detaches them. No view references are copied into the fragment, so only
 * these two private fields hold the views.
 */
package cn.ixbetec.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LoginGuideFragment_ViewBinding implements Unbinder {
  private LoginGuideFragment target;

  private View viewLogin;

  private View viewRegister;

  public LoginGuideFragment_ViewBinding(final LoginGuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null, and clearing target first is what
    // makes that check work.
    LoginGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the references to the fragment that the anonymous classes held
    // through the views.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
