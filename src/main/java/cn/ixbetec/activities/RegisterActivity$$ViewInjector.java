/*
 * Binds the six input and button views of RegisterActivity: inject assigns each field from source
 * through finder, and reset sets the same six fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements Injector<T> {
  /**
   * Each field uses a pair of finder calls that share one id, the second taking the view returned
   * by the first, plus a description string naming the field.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, 2131690149, "field 'mRegisterMobile'");
    target.mobileInput = finder.a(view, 2131690149, "field 'mRegisterMobile'");
    view = finder.a(source, 2131690150, "field 'mRegisterVerificationCode'");
    target.verificationCodeInput = finder.a(view, 2131690150, "field 'mRegisterVerificationCode'");
    view = finder.a(source, 2131690151, "field 'mRegisterGetVerificationCode'");
    target.getCodeButton = finder.a(view, 2131690151, "field 'mRegisterGetVerificationCode'");
    view = finder.a(source, 2131690153, "field 'mRegisterAgree'");
    target.agreeCheckBox = finder.a(view, 2131690153, "field 'mRegisterAgree'");
    view = finder.a(source, 2131690154, "field 'mRegisterReadService'");
    target.readServiceText = finder.a(view, 2131690154, "field 'mRegisterReadService'");
    view = finder.a(source, 2131690155, "field 'mRegisterSubmit'");
    target.submitButton = finder.a(view, 2131690155, "field 'mRegisterSubmit'");
  }

  /**
   * Clears exactly the six fields that inject assigns, so after a reset the activity holds none of
   * these views.
   */
  @Override public void reset(T target) {
    target.mobileInput = null;
    target.verificationCodeInput = null;
    target.getCodeButton = null;
    target.agreeCheckBox = null;
    target.readServiceText = null;
    target.submitButton = null;
  }
}
