/*
 * Implements ButterKnife.ViewBinder for HeaderOfGuideView. bind finds the description text and the
 * detail button in source through findRequiredView, which fails if either is absent, and casts
 * them into the target's fields. unbind nulls both fields.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class HeaderOfGuideView$$ViewBinder<T extends HeaderOfGuideView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.btn_show_detail, "field 'btnShowDetail'");
    target.btnShowDetail = finder.castView(view, R.id.btn_show_detail, "field 'btnShowDetail'");
  }

  @Override public void unbind(T target) {
    target.tvDesc = null;
    target.btnShowDetail = null;
  }
}
