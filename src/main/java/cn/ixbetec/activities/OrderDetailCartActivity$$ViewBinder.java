/*
 * Binds three views from the given source to OrderDetailCartActivity fields: the state view, the
 * RecyclerView with id rv into mPullRefreshList, and the toolbar. Each lookup fails if its view is
 * missing, and unbind sets all three fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class OrderDetailCartActivity$$ViewBinder<T extends OrderDetailCartActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    target.mStateView = finder.castView((View) finder.findRequiredView(source, R.id.mStateView, "field 'mStateView'"), R.id.mStateView, "field 'mStateView'");
    target.mPullRefreshList = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mPullRefreshList'"), R.id.rv, "field 'mPullRefreshList'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.mStateView = null;
    target.mPullRefreshList = null;
    target.toolbar = null;
  }
}
