/*
 * Holds the view lookups for one row of the print-option list shown inside a crowdfunding order.
 * The constructor finds the book cover and the calendar top image, the cover frame, the separate
 * size, color, paper and pack texts, the price and count, the two layouts, the combined title and
 * property texts, and the help icon, and stores each on the holder. unbind sets every one of them
 * back to null so the holder no longer references the row.
 */
package cn.ixbetec.ui.crowdfunding.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class CrowdfundingOrderPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrowdfundingOrderPrintAdapter.ViewHolder target;

  public CrowdfundingOrderPrintAdapter$ViewHolder_ViewBinding(
      CrowdfundingOrderPrintAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the inflated layout or the view has
    // another class, so a layout that drops one of these ids fails as soon as the row is bound.
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RatioImageView.class);
    target.ivBookTopBg = Utils.findRequiredViewAsType(source, R.id.iv_cart_calendar_top, "field 'ivBookTopBg'", RatioImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tvPack'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llPriceNumber = Utils.findRequiredViewAsType(source, R.id.ll_price_number, "field 'llPriceNumber'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookProperty = Utils.findRequiredViewAsType(source, R.id.tv_book_property, "field 'tvBookProperty'", TextView.class);
    target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
  }

  @Override
  public void unbind() {
    CrowdfundingOrderPrintAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookCover = null;
    target.ivBookTopBg = null;
    target.flCover = null;
    target.tvSize = null;
    target.tvColor = null;
    target.tvPaper = null;
    target.tvPack = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.llPriceNumber = null;
    target.llRoot = null;
    target.tvBookTitle = null;
    target.tvBookProperty = null;
    target.ivAsk = null;
  }
}
