/*
 * Connects StatusIndicatorsActivity's ten view fields to views found by id in the root view and
 * sends clicks on the binding row, the go button and the call-me text to the activity's
 * onViewClicked(View), which switches on the clicked view's id. Any required view that is missing
 * or of the wrong type makes the constructor throw with the field's name. unbind may run one time:
 * it clears every field and removes the three listeners, and a second call throws.
 */
package cn.ixbetec.ui.wxbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class StatusIndicatorsActivity_ViewBinding implements Unbinder {
  private StatusIndicatorsActivity target;

  /**
   * These three hold the clickable views separately so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewRlBindingWxNumber;

  private View viewBtGoToWx;

  private View viewTvCallMe;

  public StatusIndicatorsActivity_ViewBinding(final StatusIndicatorsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBindingWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_binding_wx_number, "field 'mTvBindingWxNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_binding_wx_number, "field 'mRlBindingWxNumber' and method 'onViewClicked'");
    target.mRlBindingWxNumber = Utils.castView(view, R.id.rl_binding_wx_number, "field 'mRlBindingWxNumber'", RelativeLayout.class);
    viewRlBindingWxNumber = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a fast double tap on the row opens the rebind screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvErrorTipCircleOfFriendsNoData = Utils.findRequiredViewAsType(source, R.id.iv_error_tip_circle_of_friends_no_data, "field 'mIvErrorTipCircleOfFriendsNoData'", ImageView.class);
    target.mTvErrorTipNoAddEditor = Utils.findRequiredViewAsType(source, R.id.tv_error_tip_no_add_editor, "field 'mTvErrorTipNoAddEditor'", TextView.class);
    target.mLlErrorTipNoAddEditor = Utils.findRequiredViewAsType(source, R.id.ll_error_tip_no_add_editor, "field 'mLlErrorTipNoAddEditor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_go_to_wx, "field 'mBtGoToWx' and method 'onViewClicked'");
    target.mBtGoToWx = Utils.castView(view, R.id.bt_go_to_wx, "field 'mBtGoToWx'", Button.class);
    viewBtGoToWx = view;
    // The same debounce keeps retryRequest from firing twice on a quick double tap of the go
    // button.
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
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    StatusIndicatorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails the null check above instead of touching the nulled
    // fields.
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvBindingWxNumber = null;
    target.mRlBindingWxNumber = null;
    target.mIvErrorTipCircleOfFriendsNoData = null;
    target.mTvErrorTipNoAddEditor = null;
    target.mLlErrorTipNoAddEditor = null;
    target.mBtGoToWx = null;
    target.mTvCallMe = null;
    target.mStateView = null;

    viewRlBindingWxNumber.setOnClickListener(null);
    viewRlBindingWxNumber = null;
    viewBtGoToWx.setOnClickListener(null);
    viewBtGoToWx = null;
    viewTvCallMe.setOnClickListener(null);
    viewTvCallMe = null;
  }
}
