/*
 * Binds the views of a WeChatStateFragment by looking each one up by id in the given source and
 * storing it in the fragment's package-visible fields. It also wires three debounced click
 * listeners to the fragment's clickOK, clickChangeAccount and clickTel. unbind clears the same
 * fields, so the fragment stops holding the views.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class WeChatStateFragment$$ViewBinder<T extends WeChatStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails fast if the id is absent, and the quoted description is what the error
    // reports. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131624813, "field 'mTvMainTip'");
    target.mTvMainTip = finder.castView(view, 2131624813, "field 'mTvMainTip'");
    view = finder.findRequiredView(source, 2131624600, "field 'mIvMainTip'");
    target.mIvMainTip = finder.castView(view, 2131624600, "field 'mIvMainTip'");
    view = finder.findRequiredView(source, 2131624601, "field 'mTvSubTip'");
    target.mTvSubTip = finder.castView(view, 2131624601, "field 'mTvSubTip'");
    view = finder.findRequiredView(source, 2131624818, "field 'mBtnWeChatStateOK' and method 'clickOK'");
    target.mBtnWeChatStateOK = finder.castView(view, 2131624818, "field 'mBtnWeChatStateOK'");
    // The debouncing listener drops a second tap that arrives in quick succession, so a double tap
    // runs clickOK only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOK(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624816, "field 'mTvTip1'");
    target.mTvTip1 = finder.castView(view, 2131624816, "field 'mTvTip1'");
    view = finder.findRequiredView(source, 2131624591, "field 'mTvTip2'");
    target.mTvTip2 = finder.castView(view, 2131624591, "field 'mTvTip2'");
    view = finder.findRequiredView(source, 2131624817, "field 'mTvTip3'");
    target.mTvTip3 = finder.castView(view, 2131624817, "field 'mTvTip3'");
    view = finder.findRequiredView(source, 2131624815, "field 'mRlShortTip' and method 'clickChangeAccount'");
    target.mRlShortTip = finder.castView(view, 2131624815, "field 'mRlShortTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangeAccount(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624814, "field 'mTvImgDesc'");
    target.mTvImgDesc = finder.castView(view, 2131624814, "field 'mTvImgDesc'");
    view = finder.findRequiredView(source, 2131624599, "field 'mVTel'");
    // No cast is needed here because mVTel is declared as a plain View.
    target.mVTel = view;
    view = finder.findRequiredView(source, 2131624343, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, 2131624343, "field 'mLlContent'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it. Its id
    // is the same literal as in the fragment's @OnClick for clickTel.
    view = finder.findRequiredView(source, 2131625421, "method 'clickTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTel(p0);
      }
    });
  }

  /**
   * Only the eleven fields are nulled here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvMainTip = null;
    target.mIvMainTip = null;
    target.mTvSubTip = null;
    target.mBtnWeChatStateOK = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mTvTip3 = null;
    target.mRlShortTip = null;
    target.mTvImgDesc = null;
    target.mVTel = null;
    target.mLlContent = null;
  }
}
