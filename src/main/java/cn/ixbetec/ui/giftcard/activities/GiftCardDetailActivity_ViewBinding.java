/*
 * Connects GiftCardDetailActivity's fifteen view fields to views found by id in a root view, and
 * clears them again on unbind. Every field is looked up as required, so the layout must hold each
 * id with a matching view type or construction fails.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardDetailActivity_ViewBinding implements Unbinder {
  private GiftCardDetailActivity target;

  /**
   * Runs each lookup against source in declaration order. The first missing or mistyped view stops
   * the rest with an error naming that field.
   */
  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalanceChar = Utils.findRequiredViewAsType(source, R.id.tv_balance_char, "field 'tvBalanceChar'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlGiftcardTop = Utils.findRequiredViewAsType(source, R.id.rl_giftcard_top, "field 'rlGiftcardTop'", RelativeLayout.class);
    target.tvCardnumChar = Utils.findRequiredViewAsType(source, R.id.tv_cardnum_char, "field 'tvCardnumChar'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    // The id spelled tv_avtive_time binds to tvAvtiveTime, which the activity uses as its status
    // label and click target.
    target.tvAvtiveTime = Utils.findRequiredViewAsType(source, R.id.tv_avtive_time, "field 'tvAvtiveTime'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.ivCardTop = Utils.findRequiredViewAsType(source, R.id.iv_card_top, "field 'ivCardTop'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so this.target can be nulled first. A second unbind then throws
    // at the check below.
    GiftCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views after unbinding.
    target.toolbar = null;
    target.tvBalanceChar = null;
    target.tvValue = null;
    target.tvBalance = null;
    target.rlGiftcardTop = null;
    target.tvCardnumChar = null;
    target.tvCardnum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvBuyTime = null;
    target.tvAvtiveTime = null;
    target.contentRecyclerView = null;
    target.ivCardTop = null;
    target.tvEmpty = null;
  }
}
