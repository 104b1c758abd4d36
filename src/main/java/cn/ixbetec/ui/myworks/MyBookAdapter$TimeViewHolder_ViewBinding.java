/*
 * Binds the eight view fields of MyBookAdapter.TimeViewHolder to views found by id in the source
 * row, and releases them on unbind. The lookups must all succeed for construction to finish.
 * unbind may then run once, leaving every one of those fields null.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the repeat check in unbind tests.
   */
  private MyBookAdapter.TimeViewHolder target;

  public MyBookAdapter$TimeViewHolder_ViewBinding(MyBookAdapter.TimeViewHolder target, View source) {
    this.target = target;

    // Each of these calls searches the subtree of source. A missing id or a view of the wrong
    // class throws IllegalStateException that names the field.
    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field tv_all_time comes from R.id.tv_all_time and must be a TextView.
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.TimeViewHolder target = this.target;
    // Throws on a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field added to the constructor must be nulled here too, or its view outlives unbind
    // through the holder.
    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.tv_all_time = null;
    target.ivMineBookMore = null;
  }
}
