/*
 * Binds the four view fields of the password reset screen through ButterKnife. inject finds each
 * required view in the source by resource id, casts it to the field's type and assigns it. reset
 * clears the same four fields.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.EditTextWithDel;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, final T target, Object source) {
    View view;
    // The lookups run in field order and stop at the first view that is missing or of the wrong
    // type, because ButterKnife throws there.
    view = finder.findRequiredView(source, 2131689894, "field 'mForgetpwdMobileEmail'");
    target.accountInput = finder.<EditTextWithDel>castView(view, 2131689894, "field 'mForgetpwdMobileEmail'");
    view = finder.findRequiredView(source, 2131689895, "field 'mForgetpwdVerificationCode'");
    target.codeInput = finder.<EditTextWithDel>castView(view, 2131689895, "field 'mForgetpwdVerificationCode'");
    view = finder.findRequiredView(source, 2131689896, "field 'mForgetpwdGetVerificationCode'");
    target.getCodeText = finder.<TextView>castView(view, 2131689896, "field 'mForgetpwdGetVerificationCode'");
    view = finder.findRequiredView(source, 2131689897, "field 'mForgetpwdSubmit'");
    target.submitButton = finder.<Button>castView(view, 2131689897, "field 'mForgetpwdSubmit'");
  }

  @Override
  public void reset(T target) {
    target.accountInput = null;
    target.codeInput = null;
    target.getCodeText = null;
    target.submitButton = null;
  }
}
