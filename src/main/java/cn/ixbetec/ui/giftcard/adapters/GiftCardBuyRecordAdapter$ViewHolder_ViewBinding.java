/*
 * Binds the eleven views of a purchase-record row to its holder: month, weekday, date, value,
 * price, card number, active time and its container, status, card-type icon and dispatch link.
 * unbind nulls each field. Every lookup is required and class-checked, so the layout must contain
 * all these ids. unbind may run only once, since the target is cleared first.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardBuyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCardBuyRecordAdapter.ViewHolder target;

  public GiftCardBuyRecordAdapter$ViewHolder_ViewBinding(GiftCardBuyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tvCardNo'", TextView.class);
    target.tvActivetime = Utils.findRequiredViewAsType(source, R.id.tv_activetime, "field 'tvActivetime'", TextView.class);
    // The active-time text and its container are bound separately, so the adapter can hide the
    // whole row while only the text holds the date.
    target.llActivetime = Utils.findRequiredViewAsType(source, R.id.ll_activetime, "field 'llActivetime'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCardTag = Utils.findRequiredViewAsType(source, R.id.iv_card_tag, "field 'ivCardTag'", ImageView.class);
    target.tvSeeDispatch = Utils.findRequiredViewAsType(source, R.id.tv_see_dispatch, "field 'tvSeeDispatch'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardBuyRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an unbind that reaches this point once can never
    // run its field clearing a second time.
    this.target = null;

    target.tvMonth = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.tvValue = null;
    target.tvPrice = null;
    target.tvCardNo = null;
    target.tvActivetime = null;
    target.llActivetime = null;
    target.tvStatus = null;
    target.ivCardTag = null;
    target.tvSeeDispatch = null;
  }
}
