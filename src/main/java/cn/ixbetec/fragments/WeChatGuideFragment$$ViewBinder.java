/*
 * Binds a WeChatGuideFragment's pager field and sends clicks on a second view to its onStart
 * method; unbind clears only the pager field.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class WeChatGuideFragment$$ViewBinder<T extends cn.ixbetec.fragments.WeChatGuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624528, "field 'mPager'");
    target.mPager = finder.castView(view, 2131624528, "field 'mPager'");
    view = finder.findRequiredView(source, 2131624812, "method 'onStart'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls onStart
    // once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onStart(p0);
      }
    });
  }

  /**
   * The click listener stays on its view; only the pager reference is cleared.
   */
  @Override public void unbind(T target) {
    target.mPager = null;
  }
}
