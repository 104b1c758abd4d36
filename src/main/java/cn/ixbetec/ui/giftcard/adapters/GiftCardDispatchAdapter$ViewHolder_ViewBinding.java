/*
 * Connects a GiftCardDispatchAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up the dispatch container, label and fee views by id and assigns them to the holder, and
 * unbind later clears them.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardDispatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCardDispatchAdapter.ViewHolder target;

  public GiftCardDispatchAdapter$ViewHolder_ViewBinding(GiftCardDispatchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mLlDispatch = Utils.findRequiredViewAsType(source, R.id.ll_dispatch, "field 'mLlDispatch'", LinearLayout.class);
    target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'mTvDispatch'", TextView.class);
    target.mTvDispatchFee = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_fee, "field 'mTvDispatchFee'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardDispatchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already dropped the target. Nulling the fields
    // releases the holder's references to the row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDispatch = null;
    target.mTvDispatch = null;
    target.mTvDispatchFee = null;
  }
}
