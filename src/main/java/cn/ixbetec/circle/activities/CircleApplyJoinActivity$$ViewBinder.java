/*
 * Binds CircleApplyJoinActivity's toolbar, tip panel, three input fields and send button to views
 * by id, and wires the submit button's click.
 */
package cn.ixbetec.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CircleApplyJoinActivity$$ViewBinder<T extends CircleApplyJoinActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'");
    target.rlTip = finder.castView(view, R.id.rl_tip, "field 'rlTip'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // The submit button gets no field, only a listener built from this binder and the target, so
    // unbind has nothing of it to clear; a missing submit view fails the bind just like the field
    // lookups.
    view = finder.findRequiredView(source, R.id.btn_summit, "method 'clickSummit'");
    view.setOnClickListener(
      new SummitClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rlTip = null;
    target.etName = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnSend = null;
  }
}
