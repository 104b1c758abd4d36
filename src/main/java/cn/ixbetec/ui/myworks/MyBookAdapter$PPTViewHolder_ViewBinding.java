/*
 * Attaches seven views from the source row to the fields of MyBookAdapter.PPTViewHolder, each
 * found by its layout id. unbind detaches them. Construction fails with IllegalStateException on
 * the first id that is missing or of the wrong class. A second unbind fails the same way.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$PPTViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the single allowed unbind.
   */
  private MyBookAdapter.PPTViewHolder target;

  public MyBookAdapter$PPTViewHolder_ViewBinding(MyBookAdapter.PPTViewHolder target, View source) {
    this.target = target;

    // The quoted string is only used in the exception message, so renaming a holder field needs no
    // change to the lookup itself.
    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Must be an ImageView; another view class under this id makes the constructor throw.
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.PPTViewHolder target = this.target;
    // The field already being null means unbind ran before, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set above is nulled, releasing the holder's references to the row views.
    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.ivMineBookMore = null;
  }
}
