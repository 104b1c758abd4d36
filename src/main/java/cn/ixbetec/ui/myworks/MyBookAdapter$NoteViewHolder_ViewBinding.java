/*
 * Binds the eight view fields of MyBookAdapter.NoteViewHolder to views found by id within source,
 * then releases them on unbind. Every id must be present and of the stated class, or the
 * constructor throws. unbind is valid once; any later call throws IllegalStateException.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which both releases the holder and records that unbinding already happened.
   */
  private MyBookAdapter.NoteViewHolder target;

  public MyBookAdapter$NoteViewHolder_ViewBinding(MyBookAdapter.NoteViewHolder target, View source) {
    this.target = target;

    // The RatioImageView class check means R.id.iv_bookcover must be that widget in the layout,
    // not a plain ImageView.
    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This is the only lookup in this file for R.id.tv_time_create, so that id must exist in the
    // note row layout.
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.NoteViewHolder target = this.target;
    // Refuses a repeated unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor assigned, so the views can be freed with the
    // holder.
    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.tvTimeCreate = null;
    target.ivMineBookMore = null;
  }
}
