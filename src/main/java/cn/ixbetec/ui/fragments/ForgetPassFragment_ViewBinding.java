/*
 * Connects ForgetPassFragment's input fields and buttons to views found by id, and attaches click
 * listeners that call clickGetVerificationCode, clickToNext and back. The clicked views are kept
 * in fields so that unbind can detach their listeners after nulling the fragment's view fields.
 * findRequiredView and castView throw if an id is missing or the view has another type.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class ForgetPassFragment_ViewBinding implements Unbinder {
  private ForgetPassFragment target;

  private View registerGetCodeView;

  private View registerSubmitView;

  private View backView;

  public ForgetPassFragment_ViewBinding(final ForgetPassFragment target, View source) {
    this.target = target;

    View view;
    target.registerMobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'registerMobile'", EditTextWithDel.class);
    target.registerVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_verification_code, "field 'registerVerificationCode'", EditTextWithDel.class);
    // One lookup serves both the field, cast to TextView, and the click listener.
    view = Utils.findRequiredView(source, R.id.register_get_verification_code, "field 'registerGetVerificationCode' and method 'clickGetVerificationCode'");
    target.registerGetVerificationCode = Utils.castView(view, R.id.register_get_verification_code, "field 'registerGetVerificationCode'", TextView.class);
    registerGetCodeView = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards it to the fragment
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerificationCode();
      }
    });
    target.registerInputMain = Utils.findRequiredViewAsType(source, R.id.register_input_main, "field 'registerInputMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'registerSubmit' and method 'clickToNext'");
    target.registerSubmit = Utils.castView(view, R.id.register_submit, "field 'registerSubmit'", Button.class);
    registerSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToNext();
      }
    });
    // back has only a click binding and no field, so only the view is kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerMobile = null;
    target.registerVerificationCode = null;
    target.registerGetVerificationCode = null;
    target.registerInputMain = null;
    target.registerSubmit = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    registerSubmitView.setOnClickListener(null);
    registerSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
