/*
 * ButterKnife binding for ActiveGiftCardActivity. The constructor looks up each annotated view by
 * id in the source view and stores it in the matching field. unbind nulls every field again so the
 * activity stops holding the views. The constructor must run before onCreate reads tvBalance and
 * the other fields.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ActiveGiftCardActivity_ViewBinding implements Unbinder {
  private ActiveGiftCardActivity target;

  /**
   * Each lookup uses ButterKnife's required-view helper. A missing id or wrong view type fails
   * here with the quoted field name, rather than surfacing later as a null field.
   */
  public ActiveGiftCardActivity_ViewBinding(ActiveGiftCardActivity target, View source) {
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
    target.tvAvtiveTime = Utils.findRequiredViewAsType(source, R.id.tv_avtive_time, "field 'tvAvtiveTime'", TextView.class);
    target.btnActiveSelf = Utils.findRequiredViewAsType(source, R.id.btn_active_self, "field 'btnActiveSelf'", AppCompatButton.class);
    target.btnGiveOther = Utils.findRequiredViewAsType(source, R.id.btn_give_other, "field 'btnGiveOther'", AppCompatButton.class);
    target.ivCardTop = Utils.findRequiredViewAsType(source, R.id.iv_card_top, "field 'ivCardTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActiveGiftCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a new bound view needs a line in both
    // places.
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
    target.btnActiveSelf = null;
    target.btnGiveOther = null;
    target.ivCardTop = null;
  }
}
