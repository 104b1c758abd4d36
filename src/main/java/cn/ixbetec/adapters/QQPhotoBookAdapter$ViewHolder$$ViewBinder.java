/*
 * Fills a QQPhotoBookAdapter$ViewHolder from a cover view: bind finds the required background
 * image and tip text by resource id and casts each to its field type, and unbind sets both fields
 * back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QQPhotoBookAdapter$ViewHolder$$ViewBinder<T extends QQPhotoBookAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624804, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, 2131624804, "field 'mIvBg'");
    view = finder.findRequiredView(source, 2131624796, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, 2131624796, "field 'mTvTip'");
  }

  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mTvTip = null;
  }
}
