/*
 * Fills the three view fields of TimeBookListFragment from an inflated layout and clears them
 * again on unbind. The constructor must run before the fragment touches those fields. unbind may
 * be called only once per instance.
 */
package cn.ixbetec.ui.book.fragments.timebook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeBookListFragment_ViewBinding implements Unbinder {
  private TimeBookListFragment target;

  public TimeBookListFragment_ViewBinding(TimeBookListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is of another
    // class; the quoted text names the field in that error.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    TimeBookListFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the fragment no longer
    // holds references to these views.
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
  }
}
