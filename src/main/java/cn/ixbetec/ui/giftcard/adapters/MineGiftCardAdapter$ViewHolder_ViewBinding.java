/*
 * Connects and disconnects the view fields of a MineGiftCardAdapter.ViewHolder. The constructor
 * finds each field's view by resource id inside the row's root view and casts it to the declared
 * type, and unbind() later sets the same eight fields back to null. ButterKnife.bind creates this
 * object from the holder's constructor, and the holder's click subscriptions depend on these
 * fields being set first.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class MineGiftCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; it becomes null once unbind() has run, which is how a second unbind()
   * is detected.
   */
  private MineGiftCardAdapter.ViewHolder target;

  public MineGiftCardAdapter$ViewHolder_ViewBinding(MineGiftCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from the row layout or the view is not of the given class, so a layout change fails
    // here at bind time.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlGiftcardTop = Utils.findRequiredViewAsType(source, R.id.rl_giftcard_top, "field 'rlGiftcardTop'", RelativeLayout.class);
    target.rlGiftcardBottom = Utils.findRequiredViewAsType(source, R.id.rl_giftcard_bottom, "field 'rlGiftcardBottom'", RelativeLayout.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCardTop = Utils.findRequiredViewAsType(source, R.id.iv_card_top, "field 'ivCardTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineGiftCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() call hits the check above.
    this.target = null;

    target.tvValue = null;
    target.tvBalance = null;
    target.rlGiftcardTop = null;
    target.rlGiftcardBottom = null;
    target.tvCardnum = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.ivCardTop = null;
  }
}
