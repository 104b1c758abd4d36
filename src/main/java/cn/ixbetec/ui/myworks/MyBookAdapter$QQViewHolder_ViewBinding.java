/*
 * Looks up the seven views of MyBookAdapter.QQViewHolder by id under source and stores them on the
 * holder. unbind clears them. Any id that is missing or of the wrong class throws
 * IllegalStateException during construction. Calling unbind twice throws as well.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$QQViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind and is cleared there to mark the binding as released.
   */
  private MyBookAdapter.QQViewHolder target;

  public MyBookAdapter$QQViewHolder_ViewBinding(MyBookAdapter.QQViewHolder target, View source) {
    this.target = target;

    // RatioImageView is required for R.id.iv_bookcover; an ordinary ImageView under that id fails
    // the class check.
    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This is the last lookup, so it runs only if all six before it succeeded.
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.QQViewHolder target = this.target;
    // A repeated unbind throws rather than acting on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seven fields that were assigned in the constructor.
    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.ivMineBookMore = null;
  }
}
