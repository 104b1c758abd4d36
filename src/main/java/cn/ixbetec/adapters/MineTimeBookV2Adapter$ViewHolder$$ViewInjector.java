/*
 * Binds the background image and tip text of a MineTimeBookV2Adapter holder from a view by id;
 * reset sets both fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class MineTimeBookV2Adapter$ViewHolder$$ViewInjector<T extends MineTimeBookV2Adapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690322, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, 2131690322, "field 'mIvBg'");
    view = (View) finder.a(source, 2131689789, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, 2131689789, "field 'mTvTip'");
  }

  @Override
  public void reset(T target) {
    target.mIvBg = null;
    target.mTvTip = null;
  }
}
