/*
 * Binds the coupon fragment's list, state view and swipe-refresh layout by id under the given
 * root, checking each view's class. unbind nulls them and throws once the bindings are already
 * cleared.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineCouponsFragment_ViewBinding implements Unbinder {
  private MineCouponsFragment target;

  public MineCouponsFragment_ViewBinding(MineCouponsFragment target, View source) {
    this.target = target;

    // The field names differ from the ids; each pair must match the @BindView annotations in
    // MineCouponsFragment.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'mPullRefreshList'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.mStateView = null;
    target.mPtrLayout = null;
  }
}
