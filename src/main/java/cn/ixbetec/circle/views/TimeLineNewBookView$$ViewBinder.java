/*
 * Binds TimeLineNewBookView's author header, description text and cover image to required views in
 * the inflated layout. bind throws when any of the three ids is absent or of an incompatible type,
 * and unbind nulls all three fields so the views can be released.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife;

public class TimeLineNewBookView$$ViewBinder<T extends TimeLineNewBookView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625146, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, 2131625146, "field 'llUserInfo'");
    view = finder.findRequiredView(source, 2131625086, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131625086, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131624858, "field 'ivCover'");
    target.ivCover = finder.castView(view, 2131624858, "field 'ivCover'");
  }

  @Override public void unbind(T target) {
    target.llUserInfo = null;
    target.tvContent = null;
    target.ivCover = null;
  }
}
