package cn.ixbetec.ui.giftcard.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

/**
 * Binds the record list, state view and swipe layout. unbind nulls all three and throws if called
 * a second time.
 */
public class GiftCardBuyRecordFragment_ViewBinding implements Unbinder {
  private GiftCardBuyRecordFragment target;

  public GiftCardBuyRecordFragment_ViewBinding(GiftCardBuyRecordFragment target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'mPullRefreshList'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftCardBuyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.mStateView = null;
    target.mPtrLayout = null;
  }
}
