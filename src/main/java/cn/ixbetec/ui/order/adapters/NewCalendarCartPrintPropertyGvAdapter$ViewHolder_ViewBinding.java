/*
 * Connects the four views of a print-option cell holder to their ids and clears them on unbind.
 * The icon, main label, detail label and root layout are all required lookups. unbind may succeed
 * only once for each instance and throws after that.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class NewCalendarCartPrintPropertyGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCalendarCartPrintPropertyGvAdapter.ViewHolder holder;

  public NewCalendarCartPrintPropertyGvAdapter$ViewHolder_ViewBinding(
      NewCalendarCartPrintPropertyGvAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", RatioImageView.class);
    holder.mTvBookSize = Utils.findRequiredViewAsType(source, R.id.tv_book_size, "field 'mTvBookSize'", TextView.class);
    holder.mTvBookSizeDetail = Utils.findRequiredViewAsType(source, R.id.tv_book_size_detail, "field 'mTvBookSizeDetail'", TextView.class);
    holder.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCalendarCartPrintPropertyGvAdapter.ViewHolder holder = this.holder;
    // Checked before clearing so that a repeated unbind fails loudly instead of doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIcon = null;
    holder.mTvBookSize = null;
    holder.mTvBookSizeDetail = null;
    holder.mLlRoot = null;
  }
}
