/*
 * Fills the three view fields of a CalendarEditCoverDialog from its inflated view and clears them
 * again on unbind. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type.
 */
package cn.ixbetec.ui.calendar.magic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CalendarEditCoverDialog_ViewBinding implements Unbinder {
  private CalendarEditCoverDialog target;

  public CalendarEditCoverDialog_ViewBinding(CalendarEditCoverDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarEditCoverDialog target = this.target;
    // target is nulled right after this check, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvUpload = null;
    target.tvEdit = null;
  }
}
