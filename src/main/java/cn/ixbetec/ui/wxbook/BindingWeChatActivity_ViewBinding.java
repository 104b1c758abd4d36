/*
 * Wires BindingWeChatActivity's fields to views found by id in the given root view and sends
 * clicks on the next button and the call-me text to the activity's onViewClicked(View), passing
 * the clicked view so the activity can tell them apart. The constructor does every lookup at once,
 * and a missing or wrongly typed view makes it throw with the field name in the message. unbind
 * reverses this one time: it clears the six fields and both listeners, and a second call throws.
 */
package cn.ixbetec.ui.wxbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class BindingWeChatActivity_ViewBinding implements Unbinder {
  private BindingWeChatActivity target;

  /**
   * Kept apart from target.mBtNext so unbind can still remove its listener after the activity's
   * fields are cleared; viewTvCallMe serves the same purpose.
   */
  private View viewBtNext;

  private View viewTvCallMe;

  public BindingWeChatActivity_ViewBinding(final BindingWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtAddWxNumber = Utils.findRequiredViewAsType(source, R.id.et_add_wx_number, "field 'mEtAddWxNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewBtNext = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_me, "field 'mTvCallMe' and method 'onViewClicked'");
    target.mTvCallMe = Utils.castView(view, R.id.tv_call_me, "field 'mTvCallMe'", TextView.class);
    viewTvCallMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    BindingWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mEtAddWxNumber = null;
    target.mBtNext = null;
    target.mTvCallMe = null;
    target.mTvTitle = null;
    target.mStateView = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvCallMe.setOnClickListener(null);
    viewTvCallMe = null;
  }
}
