/*
 * Binds GuideV2Activity's root layout, video view and go button by id into mRl, mVideo and mBtnGo;
 * each is required, and unbind sets all three to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class GuideV2Activity$$ViewBinder<T extends GuideV2Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo'");
    target.mBtnGo = finder.castView(view, R.id.btn_go, "field 'mBtnGo'");
  }

  @Override
  public void unbind(T target) {
    target.mRl = null;
    target.mVideo = null;
    target.mBtnGo = null;
  }
}
