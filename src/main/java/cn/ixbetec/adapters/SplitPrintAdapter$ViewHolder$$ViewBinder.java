/*
 * Binds the seven views of a split-print list row into SplitPrintAdapter$ViewHolder and clears
 * them, through ButterKnife's Finder.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SplitPrintAdapter$ViewHolder$$ViewBinder<T extends SplitPrintAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view that the holder's constructor passes to ButterKnife.bind. Every id
   * below is required, and a missing one fails with the quoted field name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // bookCoverIv is declared as RatioImageView, so castView needs that view type here.
    view = finder.findRequiredView(source, 2131625138, "field 'bookCoverIv'");
    target.bookCoverIv = finder.castView(view, 2131625138, "field 'bookCoverIv'");
    view = finder.findRequiredView(source, 2131624284, "field 'tvBookTitle'");
    target.tvBookTitle = finder.castView(view, 2131624284, "field 'tvBookTitle'");
    view = finder.findRequiredView(source, 2131625141, "field 'tvBookTimeScope'");
    target.tvBookTimeScope = finder.castView(view, 2131625141, "field 'tvBookTimeScope'");
    view = finder.findRequiredView(source, 2131625142, "field 'tvBookContentSize'");
    target.tvBookContentSize = finder.castView(view, 2131625142, "field 'tvBookContentSize'");
    view = finder.findRequiredView(source, 2131625143, "field 'tvBookTotalSize'");
    target.tvBookTotalSize = finder.castView(view, 2131625143, "field 'tvBookTotalSize'");
    view = finder.findRequiredView(source, 2131625139, "field 'llInfo'");
    target.llInfo = finder.castView(view, 2131625139, "field 'llInfo'");
    // imgEditBookCover is bound like the rest; SplitPrintAdapter later tags it with the row's
    // item.
    view = finder.findRequiredView(source, 2131625140, "field 'imgEditBookCover'");
    target.imgEditBookCover = finder.castView(view, 2131625140, "field 'imgEditBookCover'");
  }

  /**
   * Nulls all seven fields in the same order as bind.
   */
  @Override public void unbind(T target) {
    target.bookCoverIv = null;
    target.tvBookTitle = null;
    target.tvBookTimeScope = null;
    target.tvBookContentSize = null;
    target.tvBookTotalSize = null;
    target.llInfo = null;
    target.imgEditBookCover = null;
  }
}
