/*
 * Binds TimeLineNewActivityView's profile header and content text to the required views in its
 * inflated layout, throwing if either id is missing or has an incompatible type; unbind clears
 * both references.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife;

public class TimeLineNewActivityView$$ViewBinder<T extends TimeLineNewActivityView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625146, "field 'profileView'");
    target.profileView = finder.castView(view, 2131625146, "field 'profileView'");
    view = finder.findRequiredView(source, 2131625086, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131625086, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.profileView = null;
    target.tvContent = null;
  }
}
