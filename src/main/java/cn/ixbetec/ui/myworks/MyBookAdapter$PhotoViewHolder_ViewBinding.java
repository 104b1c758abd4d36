/*
 * Binds the nine view fields of MyBookAdapter.PhotoViewHolder to views found by id in source, and
 * clears them again on unbind. The constructor writes directly into the holder's fields. unbind
 * first forgets the holder, then nulls all nine fields. A second unbind throws instead of
 * repeating the work.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  /**
   * Released by unbind; null afterwards.
   */
  private MyBookAdapter.PhotoViewHolder target;

  public MyBookAdapter$PhotoViewHolder_ViewBinding(MyBookAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
    // The photo row layout must also contain R.id.tv_sharing as a TextView, or construction throws
    // IllegalStateException.
    target.tvSharing = Utils.findRequiredViewAsType(source, R.id.tv_sharing, "field 'tvSharing'", TextView.class);
    // Here the field is named tv_all_time, the same as its id.
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.PhotoViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, so the holder keeps no view from the row after
    // unbind.
    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.ivMineBookMore = null;
    target.tvSharing = null;
    target.tv_all_time = null;
  }
}
