/*
 * Binds the order number, time and value text views of a gift card record row to a
 * GiftCardUserRecordAdapter.ViewHolder; unbind clears them.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardUserRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCardUserRecordAdapter.ViewHolder target;

  public GiftCardUserRecordAdapter$ViewHolder_ViewBinding(GiftCardUserRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup by id fails, naming the field, if the row layout lacks the view.
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardUserRecordAdapter.ViewHolder target = this.target;
    // Throws on a second unbind. Nulling the fields releases the holder's references to the row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderno = null;
    target.tvTime = null;
    target.tvValue = null;
  }
}
