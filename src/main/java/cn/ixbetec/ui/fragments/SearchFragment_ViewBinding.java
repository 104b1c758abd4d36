/*
 * Finds each view that SearchFragment marks with @BindView in the inflated layout and assigns it
 * to the matching field; unbind sets those fields back to null. Each lookup goes through
 * findRequiredViewAsType, so every view must exist in the layout with the given type.
 */
package cn.ixbetec.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * source is the fragment's inflated root, and each view is looked up in it by id.
   */
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'mLlHot'", LinearLayout.class);
    target.mLlHotTag = Utils.findRequiredViewAsType(source, R.id.llHotTag, "field 'mLlHotTag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.mStateView = null;
    target.mPtrLayout = null;
    target.mLlHot = null;
    target.mLlHotTag = null;
  }
}
