/*
 * Fills the nine view fields of MyBookAdapter.HorizentalCalendarViewHolder from the subtree of
 * source, matching each field to one layout id. unbind undoes this once by nulling all nine
 * fields. The lookups are independent of each other, so their order has no effect on the result.
 * Only a missing id or a view of the wrong class changes the outcome, by throwing.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$HorizentalCalendarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the target holder while bound; null marks the binding as released.
   */
  private MyBookAdapter.HorizentalCalendarViewHolder target;

  public MyBookAdapter$HorizentalCalendarViewHolder_ViewBinding(
      MyBookAdapter.HorizentalCalendarViewHolder target, View source) {
    this.target = target;

    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    // The field imgCalendar is bound to R.id.img_calendar and must be an ImageView, or the
    // constructor throws IllegalStateException.
    target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The layout passed as source must contain R.id.tv_time_create as well. Without it,
    // construction stops here with an exception.
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.HorizentalCalendarViewHolder target = this.target;
    // A second unbind fails fast here rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any view from source.
    target.ivBookcover = null;
    target.imgCalendar = null;
    target.tvBookName = null;
    target.ivMineBookMore = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.tvTimeCreate = null;
  }
}
