/*
 * Binds three views from the activity's layout onto its package-private fields, and clears those
 * fields again on reset. Each lookup goes through findRequiredView, so a layout missing any of the
 * ids fails at injection rather than later on use. The list field is bound from the id
 * mPullRefreshListView, not from an id named after the field.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleLocationActivity$$ViewInjector<T extends CircleLocationActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mStateView = (StateView) finder.castView((View) finder.findRequiredView(source, R.id.mStateView, "field 'mStateView'"), R.id.mStateView, "field 'mStateView'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.mPullRefreshListView, "field 'mPullRefreshListView'"), R.id.mPullRefreshListView, "field 'mPullRefreshListView'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mPtrLayout, "field 'mPtrLayout'"), R.id.mPtrLayout, "field 'mPtrLayout'");
  }

  @Override
  public void reset(T target) {
    target.mStateView = null;
    target.listView = null;
    target.pullToRefreshLayout = null;
  }
}
