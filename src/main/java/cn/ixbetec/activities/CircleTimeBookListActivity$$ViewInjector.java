/*
 * Binds the list activity's view fields through ButterKnife. inject looks up three required views
 * in the source by resource id, casts each one to its field's type and stores it on the target.
 * reset nulls the same three fields so the activity no longer holds the views.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleTimeBookListActivity$$ViewInjector<T extends CircleTimeBookListActivity> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // absent or has the wrong type.
    view = finder.findRequiredView(source, 2131689702, "field 'mPullRefreshList'");
    target.listView = finder.<ListView>castView(view, 2131689702, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131689700, "field 'mPtrLayout'");
    target.ptrLayout = finder.<PullToRefreshLayout>castView(view, 2131689700, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131689648, "field 'mStateView'");
    target.stateView = finder.<StateView>castView(view, 2131689648, "field 'mStateView'");
  }

  @Override
  public void reset(T target) {
    target.listView = null;
    target.ptrLayout = null;
    target.stateView = null;
  }
}
