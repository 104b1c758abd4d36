/*
 * Binds the eleven view fields of a print-entry row holder to their views by resource id and
 * releases them on unbind. Each lookup is required, so a row layout missing any of these ids fails
 * at bind time instead of leaving a null field. ivBookTopBg is read from the id
 * iv_cart_calendar_top, whose name does not match the field's.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyOrderPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderPrintAdapter.ViewHolder holder;

  public MyOrderPrintAdapter$ViewHolder_ViewBinding(MyOrderPrintAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RatioImageView.class);
    holder.ivBookTopBg = Utils.findRequiredViewAsType(source, R.id.iv_cart_calendar_top, "field 'ivBookTopBg'", RatioImageView.class);
    holder.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    holder.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    holder.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    holder.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    holder.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tvPack'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    holder.llPriceNumber = Utils.findRequiredViewAsType(source, R.id.ll_price_number, "field 'llPriceNumber'", LinearLayout.class);
    holder.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderPrintAdapter.ViewHolder holder = this.holder;
    // Guards against a second unbind: the holder reference is cleared right after this check, so
    // any later call throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling every field lets the row's views be released even if the holder object itself stays
    // referenced.
    holder.ivBookCover = null;
    holder.ivBookTopBg = null;
    holder.flCover = null;
    holder.tvSize = null;
    holder.tvColor = null;
    holder.tvPaper = null;
    holder.tvPack = null;
    holder.tvPrice = null;
    holder.tvNumber = null;
    holder.llPriceNumber = null;
    holder.llRoot = null;
  }
}
