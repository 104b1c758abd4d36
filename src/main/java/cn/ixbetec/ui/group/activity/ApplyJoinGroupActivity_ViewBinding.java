/*
 * Connects ApplyJoinGroupActivity's view fields to views in the inflated layout and routes clicks
 * on the send button to the activity's onClick. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. unbind later clears those references and removes the
 * listener so the views no longer point back at the activity.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ApplyJoinGroupActivity_ViewBinding implements Unbinder {
  private ApplyJoinGroupActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View sendView;

  public ApplyJoinGroupActivity_ViewBinding(final ApplyJoinGroupActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_send is fetched once as a plain View, so the same object serves both the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJoinGroupActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
