/*
 * Fills CircleInfoCordItemView's five view fields from its inflated card layout. bind looks up
 * each id in source, throwing through ButterKnife's findRequiredView when one is missing, and
 * casts it to the field's type. The iv_arrow_right id goes to ivRightArrow and et_sub_title to the
 * public etSubTitle. unbind nulls the same five fields.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CircleInfoCordItemView$$ViewBinder<T extends CircleInfoCordItemView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_primary, "field 'tvPrimary'");
    target.tvPrimary = finder.castView(view, R.id.tv_primary, "field 'tvPrimary'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, R.id.iv_arrow_right, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, R.id.et_sub_title, "field 'etSubTitle'");
    target.etSubTitle = finder.castView(view, R.id.et_sub_title, "field 'etSubTitle'");
  }

  @Override public void unbind(T target) {
    target.tvPrimary = null;
    target.tvName = null;
    target.tvSubTitle = null;
    target.ivRightArrow = null;
    target.etSubTitle = null;
  }
}
