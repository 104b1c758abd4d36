/*
 * Connects a MyBookAdapter.CalendarViewHolder to the nine views in its row layout and later
 * disconnects them. The constructor looks up every field by id in source and assigns it straight
 * onto the holder. unbind clears the stored holder first and then nulls each of those nine fields.
 * After that the binding cannot be reused.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MyBookAdapter.CalendarViewHolder target;

  public MyBookAdapter$CalendarViewHolder_ViewBinding(MyBookAdapter.CalendarViewHolder target,
      View source) {
    this.target = target;

    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    // The field imCgalendar is filled from R.id.img_calendar. The quoted string only names the
    // field in the exception message and plays no part in the lookup.
    target.imCgalendar = Utils.findRequiredViewAsType(source, R.id.img_calendar, "field 'imCgalendar'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
    // If any one of these lookups fails, the constructor throws part-way through. Fields that were
    // already assigned stay set on the holder.
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.CalendarViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor needs a matching null here, or the holder keeps that view
    // alive after unbind.
    target.ivBookcover = null;
    target.imCgalendar = null;
    target.tvBookName = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.ivMineBookMore = null;
    target.tvTimeCreate = null;
  }
}
