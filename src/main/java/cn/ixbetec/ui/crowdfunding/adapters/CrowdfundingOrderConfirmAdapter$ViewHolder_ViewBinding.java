/*
 * Holds the view lookups for one row of the crowdfunding order confirmation list. The constructor
 * finds the title, the inner print list, the divider, the count and the pay-day views by id and
 * stores them on the holder, and unbind drops them again.
 */
package cn.ixbetec.ui.crowdfunding.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollListView;

public class CrowdfundingOrderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrowdfundingOrderConfirmAdapter.ViewHolder target;

  public CrowdfundingOrderConfirmAdapter$ViewHolder_ViewBinding(
      CrowdfundingOrderConfirmAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    // The divider is looked up as a plain View because the adapter changes only its visibility.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.tvBookNum = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'tvBookNum'", TextView.class);
    target.tvPayDay = Utils.findRequiredViewAsType(source, R.id.tv_book_pay_day, "field 'tvPayDay'", TextView.class);
  }

  @Override
  public void unbind() {
    CrowdfundingOrderConfirmAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookTitle = null;
    target.listView = null;
    target.dividerView = null;
    target.tvBookNum = null;
    target.tvPayDay = null;
  }
}
