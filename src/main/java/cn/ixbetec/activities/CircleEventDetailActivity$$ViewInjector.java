/*
 * Binds four views of the event detail layout into CircleEventDetailActivity: the list, the
 * pull-to-refresh layout, the state view and the toolbar. Each lookup fails if its view is
 * missing, and reset nulls all four fields.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleEventDetailActivity$$ViewInjector<T extends CircleEventDetailActivity> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions such as 'lvContent' differ from the target field names; they only
    // label the error raised when a view cannot be found.
    view = finder.castView((View) finder.findRequiredView(source, 2131689702, "field 'lvContent'"), 2131689702, "field 'lvContent'");
    target.listView = (ListView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689700, "field 'mPtrLayout'"), 2131689700, "field 'mPtrLayout'");
    target.ptrLayout = (PullToRefreshLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689648, "field 'mStateView'"), 2131689648, "field 'mStateView'");
    target.stateView = (StateView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689736, "field 'mToolBar'"), 2131689736, "field 'mToolBar'");
    target.toolbar = (Toolbar) view;
  }

  @Override
  public void reset(T target) {
    target.listView = null;
    target.ptrLayout = null;
    target.stateView = null;
    target.toolbar = null;
  }
}
