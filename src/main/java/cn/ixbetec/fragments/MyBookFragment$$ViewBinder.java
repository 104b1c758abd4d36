/*
 * Binds MyBookFragment's three book views. The first is also stored in mIvMyQQBook. All three get
 * debounced listeners that forward the clicked view to clickMyTimeBookItem, which tells them apart
 * by id. unbind clears only that one field.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyBookFragment$$ViewBinder<T extends MyBookFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624379, "field 'mIvMyQQBook' and method 'clickMyTimeBookItem'");
    target.mIvMyQQBook = finder.castView(view, 2131624379, "field 'mIvMyQQBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickMyTimeBookItem(view);
      }
    });
    // This view and the next are never stored on the target; they are looked up only to carry the
    // shared click handler.
    view = finder.findRequiredView(source, 2131624377, "method 'clickMyTimeBookItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickMyTimeBookItem(view);
      }
    });
    view = finder.findRequiredView(source, 2131624378, "method 'clickMyTimeBookItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickMyTimeBookItem(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvMyQQBook = null;
  }
}
