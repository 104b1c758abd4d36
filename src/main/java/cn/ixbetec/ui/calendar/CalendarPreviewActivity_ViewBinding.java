/*
 * Binds the fifteen widgets of the CalendarPreviewActivity screen to that activity's fields and
 * later releases them. The constructor resolves each id under the given root, checks its class and
 * assigns it; unbind forgets the activity and nulls the same fifteen fields. Unlike the other
 * calendar bindings in this package, it binds edit, print and delete text views and a controller
 * layout rather than style buttons.
 */
package cn.ixbetec.ui.calendar;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CalendarPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which relies on this to detect a second call.
   */
  private CalendarPreviewActivity target;

  /**
   * A missing id or a view of another class under source makes findRequiredViewAsType throw
   * IllegalStateException with the quoted field description.
   */
  public CalendarPreviewActivity_ViewBinding(CalendarPreviewActivity target, View source) {
    // Assigned before the lookups; if one of them throws, the fields already bound stay on the
    // activity.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioFront = Utils.findRequiredViewAsType(source, R.id.radio_front, "field 'radioFront'", AppCompatRadioButton.class);
    target.radioBack = Utils.findRequiredViewAsType(source, R.id.radio_back, "field 'radioBack'", AppCompatRadioButton.class);
    target.rgSides = Utils.findRequiredViewAsType(source, R.id.rg_sides, "field 'rgSides'", RadioGroup.class);
    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    // tvEdit, tvPrint and tvDelete are each found by their own id under source, not through
    // llController.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.ivTopCalendar = Utils.findRequiredViewAsType(source, R.id.iv_top_calendar, "field 'ivTopCalendar'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalendarPreviewActivity target = this.target;
    // A repeated unbind throws here instead of failing on the null writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset so the activity drops its view references.
    target.toolbar = null;
    target.radioFront = null;
    target.radioBack = null;
    target.rgSides = null;
    target.bookPodView = null;
    target.tvLeft = null;
    target.tvMonth = null;
    target.tvRight = null;
    target.llMonth = null;
    target.tvEdit = null;
    target.tvPrint = null;
    target.tvDelete = null;
    target.llController = null;
    target.stateView = null;
    target.ivTopCalendar = null;
  }
}
