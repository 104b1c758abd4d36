/*
 * Fills in and clears the three view fields of the filter item holder. `inject` looks up each view
 * by id from the source, and `reset` sets the fields back to null.
 */
package cn.ixbetec.views.photoedit;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FilterControlView$FilterAdapter$ViewHolder$$ViewInjector<T extends FilterControlView$FilterAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each field needs two `finder.a` calls: one with the source, then one with the view it
    // returned. Both calls use the same id and description text.
    view = finder.a(source, 2131690464, "field 'mIvImage'");
    target.imageView = finder.a(view, 2131690464, "field 'mIvImage'");
    view = finder.a(source, 2131690463, "field 'mLlItem'");
    target.itemLayout = finder.a(view, 2131690463, "field 'mLlItem'");
    view = finder.a(source, 2131690465, "field 'mTvName'");
    target.nameView = finder.a(view, 2131690465, "field 'mTvName'");
  }

  @Override public void reset(T target) {
    // Sets the same three fields that `inject` writes back to null.
    target.imageView = null;
    target.itemLayout = null;
    target.nameView = null;
  }
}
