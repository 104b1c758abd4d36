/*
 * Binds the nine view fields of MyBookAdapter.CirecleViewHolder to views found by id under source.
 * unbind releases them again. The constructor must succeed for every id, and unbind may follow at
 * most once. Between those two calls the holder's fields point at live views, and afterwards they
 * are all null.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$CirecleViewHolder_ViewBinding implements Unbinder {
  /**
   * This reference is dropped by unbind, so the binding stops pointing at the holder.
   */
  private MyBookAdapter.CirecleViewHolder target;

  public MyBookAdapter$CirecleViewHolder_ViewBinding(MyBookAdapter.CirecleViewHolder target,
      View source) {
    this.target = target;

    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field llFoot is looked up by R.id.ll_foot_menu, so the field name and the id differ. The
    // class check here requires a LinearLayout.
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot_menu, "field 'llFoot'", LinearLayout.class);
    // This lookup has no class argument, so line stays a plain View. Only its presence is checked,
    // not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.CirecleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is copied into a local before this field is cleared, so the fields below can
    // still be reached.
    this.target = null;

    // Nulls exactly the nine fields the constructor set.
    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.llFoot = null;
    target.line = null;
    target.ivMineBookMore = null;
  }
}
