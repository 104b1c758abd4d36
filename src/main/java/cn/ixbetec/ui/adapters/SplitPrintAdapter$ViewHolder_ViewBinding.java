/*
 * Binds the seven view fields of the split-print row holder to views found by id under a given
 * root, and clears them again. The constructor keeps the holder and fills each field with a
 * required, type-checked lookup. `unbind` may be called only once, because it drops the stored
 * holder before nulling the fields and throws on any later call.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class SplitPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which marks the binding as spent.
   */
  private SplitPrintAdapter.ViewHolder target;

  public SplitPrintAdapter$ViewHolder_ViewBinding(SplitPrintAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name lets a failed lookup report which holder field it was for.
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.book_cover_iv, "field 'bookCoverIv'", RatioImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookTimeScope = Utils.findRequiredViewAsType(source, R.id.tv_book_time_scope, "field 'tvBookTimeScope'", TextView.class);
    target.tvBookContentSize = Utils.findRequiredViewAsType(source, R.id.tv_book_content_size, "field 'tvBookContentSize'", TextView.class);
    target.tvBookTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_book_total_size, "field 'tvBookTotalSize'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.imgEditBookCover = Utils.findRequiredViewAsType(source, R.id.img_edit_book_cover, "field 'imgEditBookCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplitPrintAdapter.ViewHolder target = this.target;
    // A second `unbind` throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCoverIv = null;
    target.tvBookTitle = null;
    target.tvBookTimeScope = null;
    target.tvBookContentSize = null;
    target.tvBookTotalSize = null;
    target.llInfo = null;
    target.imgEditBookCover = null;
  }
}
