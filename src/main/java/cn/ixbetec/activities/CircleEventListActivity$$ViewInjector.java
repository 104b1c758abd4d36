/*
 * Binds the activity's list view, pull-to-refresh layout and state view from the inflated layout
 * into its package-visible fields, and clears them again on reset. Each view is looked up by its
 * id, cast to the field's type and stored, with the quoted field description travelling along with
 * each lookup; reset sets all three fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ixbetec.R;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleEventListActivity$$ViewInjector<T extends CircleEventListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.a(source, R.id.lv_content, "field 'lvContent'"), R.id.lv_content, "field 'lvContent'");
    target.listView = (ListView) view;
    view = finder.castView((View) finder.a(source, R.id.mPtrLayout, "field 'mPtrLayout'"), R.id.mPtrLayout, "field 'mPtrLayout'");
    target.ptrLayout = (PullToRefreshLayout) view;
    view = finder.castView((View) finder.a(source, R.id.mStateView, "field 'mStateView'"), R.id.mStateView, "field 'mStateView'");
    target.stateView = (StateView) view;
  }

  /**
   * Only the activity's references are dropped here; the views themselves are not touched.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.ptrLayout = null;
    target.stateView = null;
  }
}
