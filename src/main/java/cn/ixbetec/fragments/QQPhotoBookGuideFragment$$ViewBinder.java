/*
 * Attaches one debounced click listener that forwards the clicked view to clickBtn. Nothing is
 * stored on the target, so unbind has nothing to clear.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class QQPhotoBookGuideFragment$$ViewBinder<T extends QQPhotoBookGuideFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624475, "method 'clickBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickBtn(view);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
