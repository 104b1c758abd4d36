/*
 * Binds the phone input, code input and get-code button by id; each lookup is required, so a
 * layout missing one fails during binding. unbind nulls all three fields so the fragment no longer
 * holds the views.
 */
package cn.ixbetec.circle.fragments;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CompletePhoneFragment$$ViewBinder<T extends CompletePhoneFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.editInputPhone = finder.castView(finder.findRequiredView(source, R.id.et_input_phone, "field 'editInputPhone'"), R.id.et_input_phone, "field 'editInputPhone'");
    target.editInputVerify = finder.castView(finder.findRequiredView(source, R.id.et_input_verify, "field 'editInputVerify'"), R.id.et_input_verify, "field 'editInputVerify'");
    target.btnGetVerify = finder.castView(finder.findRequiredView(source, R.id.bt_get_verification_code, "field 'btnGetVerify'"), R.id.bt_get_verification_code, "field 'btnGetVerify'");
  }

  @Override
  public void unbind(T target) {
    target.editInputPhone = null;
    target.editInputVerify = null;
    target.btnGetVerify = null;
  }
}
