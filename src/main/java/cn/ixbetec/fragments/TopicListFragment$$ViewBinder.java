/*
 * Fills a TopicListFragment's RecyclerView, SwipeRefreshLayout and state view fields from the
 * views under the given source and clears them on unbind, using the same three ids as the time
 * list binder.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class TopicListFragment$$ViewBinder<T extends cn.ixbetec.fragments.TopicListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding fails and names the field if the inflated topic layout
    // lacks one of these ids.
    view = finder.findRequiredView(source, R.id.time_list, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, R.id.time_list, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.listviewStateView, "field 'mStateView'");
    target.mStateView = finder.castView(view, R.id.listviewStateView, "field 'mStateView'");
  }

  /**
   * The fragment's view fields are null after this and must not be touched until the next bind.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
