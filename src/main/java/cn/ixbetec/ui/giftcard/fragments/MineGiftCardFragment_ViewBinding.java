/*
 * Connects MineGiftCardFragment's four view fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and casts it to the field's type. unbind
 * nulls those fields and the stored target. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package cn.ixbetec.ui.giftcard.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineGiftCardFragment_ViewBinding implements Unbinder {
  private MineGiftCardFragment target;

  public MineGiftCardFragment_ViewBinding(MineGiftCardFragment target, View source) {
    this.target = target;

    // Each quoted field description is used in ButterKnife's error message if the id is missing or
    // the view has another type.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'mPullRefreshList'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.btnGetGiftcard = Utils.findRequiredViewAsType(source, R.id.btn_get_giftcard, "field 'btnGetGiftcard'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    MineGiftCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.mStateView = null;
    target.mPtrLayout = null;
    target.btnGetGiftcard = null;
  }
}
