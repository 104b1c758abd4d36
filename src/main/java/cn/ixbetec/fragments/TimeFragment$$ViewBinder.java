package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the three list views of TimeFragment; findRequiredView throws when a view is missing,
 * naming the field in its message.
 */
public class TimeFragment$$ViewBinder<T extends cn.ixbetec.fragments.TimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
  }

  /**
   * Clears the view fields so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
