/*
 * Connects CircleApplyJoinActivity's annotated view fields to the views in a given layout and
 * wires its submit button, and unbind reverses both. The constructor looks up each required view
 * by id and type and assigns it to the matching field. The submit button is kept here so its click
 * listener, which calls clickSummit, can be removed later. Only the first unbind clears things; a
 * later call throws.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleApplyJoinActivity_ViewBinding implements Unbinder {
  private CircleApplyJoinActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View summitButton;

  public CircleApplyJoinActivity_ViewBinding(final CircleApplyJoinActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "method 'clickSummit'");
    summitButton = view;
    // Clicks arrive through DebouncingOnClickListener's doClick, which forwards each accepted
    // click to clickSummit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSummit();
      }
    });
  }

  @Override
  public void unbind() {
    CircleApplyJoinActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rlTip = null;
    target.etName = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnSend = null;

    summitButton.setOnClickListener(null);
    summitButton = null;
  }
}
