/*
 * Looks up the seven views of an order row by id, checks each against its expected class, and
 * stores them in MyOrderAdapter.ViewHolder; unbind sets every field back to null. The constructor
 * needs a view tree that has all seven ids, and unbind can run only once per instance.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollListView;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolder target;

  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'status'", TextView.class);
    // order_detail_list must be a NoScrollListView, or the typed lookup throws with the field name
    // 'listView'.
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_detail_list, "field 'listView'", NoScrollListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_order, "field 'llRoot'", LinearLayout.class);
    target.clickView = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'clickView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.status = null;
    target.listView = null;
    target.tvTotalPrice = null;
    target.tvExpressFee = null;
    target.llRoot = null;
    target.clickView = null;
  }
}
