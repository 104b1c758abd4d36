/*
 * Binds the account input, OK button and toolbar of WeChatBindAccountActivity into its fields. It
 * also attaches a click listener that forwards taps on the phone-number view to clickWeChatTel.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WeChatBindAccountActivity$$ViewBinder<T extends WeChatBindAccountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624597, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, 2131624597, "field 'mEtAccount'");
    view = finder.findRequiredView(source, 2131624514, "field 'mBtnOK'");
    target.mBtnOK = finder.castView(view, 2131624514, "field 'mBtnOK'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    // This view is looked up only to receive the listener and is never stored in a field.
    // ButterKnife's debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, 2131625421, "method 'clickWeChatTel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.clickWeChatTel(clickedView);
        }
      });
  }

  /**
   * Clears only the three fields; the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.mEtAccount = null;
    target.mBtnOK = null;
    target.toolbar = null;
  }
}
