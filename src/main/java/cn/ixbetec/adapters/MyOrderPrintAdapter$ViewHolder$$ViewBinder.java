/*
 * Fills the eleven view fields of a MyOrderPrintAdapter$ViewHolder from one print-entry row. Each
 * lookup in bind finds the view by id in source and fails with the field's name if it is missing.
 * It then casts the view to the field's declared type, so a layout whose view has a different
 * class fails at bind time. unbind sets the same eleven fields back to null, which releases the
 * views if the holder outlives its row.
 */
package cn.ixbetec.adapters;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class MyOrderPrintAdapter$ViewHolder$$ViewBinder<T extends MyOrderPrintAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.ivBookCover = finder.castView(finder.findRequiredView(source, R.id.iv_book_cover, "field 'ivBookCover'"), R.id.iv_book_cover, "field 'ivBookCover'");
    target.ivBookTopBg = finder.castView(finder.findRequiredView(source, R.id.iv_book_top_bg, "field 'ivBookTopBg'"), R.id.iv_book_top_bg, "field 'ivBookTopBg'");
    target.flCover = finder.castView(finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'"), R.id.fl_cover, "field 'flCover'");
    target.tvSize = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
    target.tvColor = finder.castView(finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'"), R.id.tv_color, "field 'tvColor'");
    target.tvPaper = finder.castView(finder.findRequiredView(source, R.id.tv_paper, "field 'tvPaper'"), R.id.tv_paper, "field 'tvPaper'");
    target.tvPack = finder.castView(finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack'"), R.id.tv_pack, "field 'tvPack'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.llPriceNumber = finder.castView(finder.findRequiredView(source, R.id.ll_price_number, "field 'llPriceNumber'"), R.id.ll_price_number, "field 'llPriceNumber'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Clears every field that bind sets; a field added to bind needs a matching line here, or its
   * view stays referenced.
   */
  @Override public void unbind(T target) {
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
  }
}
