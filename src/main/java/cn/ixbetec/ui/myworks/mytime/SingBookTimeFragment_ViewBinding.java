/*
 * Connects the list, swipe layout, state view and empty label of SingBookTimeFragment to its
 * fields by resource id, and clears all four in unbind. Once unbound, the fragment's view fields
 * are null until it is bound again.
 */
package cn.ixbetec.ui.myworks.mytime;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class SingBookTimeFragment_ViewBinding implements Unbinder {
  private SingBookTimeFragment target;

  public SingBookTimeFragment_ViewBinding(SingBookTimeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is not in the fragment layout or has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    SingBookTimeFragment target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
    target.tv_empty = null;
  }
}
