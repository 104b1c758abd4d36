/*
 * Links the widgets of the CalendarActivity screen to the activity's fields and releases them
 * later. The constructor looks up twenty ids under the given root in order, including three views
 * for a magic cover page, checks each against its widget class and assigns it. unbind clears the
 * stored activity and those twenty fields, and throws if the binding was already released.
 */
package cn.ixbetec.ui.calendar;

import android.support.v7.widget.AppCompatButton;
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

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which sets it to null.
   */
  private CalendarActivity target;

  /**
   * If any id below is missing under source or has another class, findRequiredViewAsType throws
   * IllegalStateException naming the quoted field, so the layout must provide all twenty ids.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    // Stored before the lookups, so a failing lookup leaves the earlier fields set on the
    // activity.
    this.target = target;

    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvLeft and tvRight are looked up as ImageView, so their fields and layout views must have
    // that type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.btnChangeStyle = Utils.findRequiredViewAsType(source, R.id.btn_change_style, "field 'btnChangeStyle'", AppCompatButton.class);
    target.btnAddCommemoration = Utils.findRequiredViewAsType(source, R.id.btn_add_commemoration, "field 'btnAddCommemoration'", AppCompatButton.class);
    target.rgSides = Utils.findRequiredViewAsType(source, R.id.rg_sides, "field 'rgSides'", RadioGroup.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.radioFront = Utils.findRequiredViewAsType(source, R.id.radio_front, "field 'radioFront'", AppCompatRadioButton.class);
    target.radioBack = Utils.findRequiredViewAsType(source, R.id.radio_back, "field 'radioBack'", AppCompatRadioButton.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.llInsidePage = Utils.findRequiredViewAsType(source, R.id.ll_inside_page, "field 'llInsidePage'", LinearLayout.class);
    target.btnChangeStyleCover = Utils.findRequiredViewAsType(source, R.id.btn_change_style_cover, "field 'btnChangeStyleCover'", AppCompatButton.class);
    target.llCoverPage = Utils.findRequiredViewAsType(source, R.id.ll_cover_page, "field 'llCoverPage'", LinearLayout.class);
    target.btnChangeCalendarStyle = Utils.findRequiredViewAsType(source, R.id.btn_change_calendar_style, "field 'btnChangeCalendarStyle'", AppCompatButton.class);
    // The layout used with this activity must contain ll_magic_cover_page, btn_magic_cover and
    // btn_magic_calendar_intro, because all three lookups are required.
    target.llMagicCoverPage = Utils.findRequiredViewAsType(source, R.id.ll_magic_cover_page, "field 'llMagicCoverPage'", LinearLayout.class);
    target.btnMagicCover = Utils.findRequiredViewAsType(source, R.id.btn_magic_cover, "field 'btnMagicCover'", AppCompatButton.class);
    target.btnMagicCalendarIntro = Utils.findRequiredViewAsType(source, R.id.btn_magic_calendar_intro, "field 'btnMagicCalendarIntro'", AppCompatButton.class);
    target.ivTopCalendar = Utils.findRequiredViewAsType(source, R.id.iv_top_calendar, "field 'ivTopCalendar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity available for the resets once the field is cleared.
    CalendarActivity target = this.target;
    // A second unbind finds null and throws here rather than failing on the resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field in constructor order so the activity no longer keeps the views.
    target.bookPodView = null;
    target.toolbar = null;
    target.tvLeft = null;
    target.tvMonth = null;
    target.tvRight = null;
    target.btnChangeStyle = null;
    target.btnAddCommemoration = null;
    target.rgSides = null;
    target.stateView = null;
    target.radioFront = null;
    target.radioBack = null;
    target.llMonth = null;
    target.llInsidePage = null;
    target.btnChangeStyleCover = null;
    target.llCoverPage = null;
    target.btnChangeCalendarStyle = null;
    target.llMagicCoverPage = null;
    target.btnMagicCover = null;
    target.btnMagicCalendarIntro = null;
    target.ivTopCalendar = null;
  }
}
