/*
 * Connects the widgets of the CalendarActivity2022 screen to that activity's fields and later
 * detaches them. The constructor takes the activity and a root view, looks up twenty-two resource
 * ids under that root in a fixed order, checks each view against its expected class and writes it
 * into the matching field. unbind clears the stored target and the same twenty-two fields, and can
 * succeed only once for each binding object.
 */
package cn.ixbetec.ui.calendar;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CalendarActivity2022_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it stays non-null from construction until unbind, so null
   * marks a binding that has already been released.
   */
  private CalendarActivity2022 target;

  /**
   * Every lookup goes through findRequiredViewAsType, which throws IllegalStateException with the
   * quoted field description when an id is missing under source or the view is not of the
   * requested class, so a layout without one of these ids fails at bind time rather than leaving a
   * null field.
   */
  public CalendarActivity2022_ViewBinding(CalendarActivity2022 target, View source) {
    // Stored before the lookups run; if one of them throws, the fields bound earlier in the list
    // stay assigned on the activity.
    this.target = target;

    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvLeft and tvRight are fetched as ImageView, so the views at tv_left and tv_right must be
    // ImageView instances.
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
    target.btnChangeCalendarStyleCover = Utils.findRequiredViewAsType(source, R.id.btn_change_calendar_style_cover, "field 'btnChangeCalendarStyleCover'", AppCompatButton.class);
    target.llCoverPage = Utils.findRequiredViewAsType(source, R.id.ll_cover_page, "field 'llCoverPage'", LinearLayout.class);
    target.btnChangeCalendarStyle = Utils.findRequiredViewAsType(source, R.id.btn_change_calendar_style, "field 'btnChangeCalendarStyle'", AppCompatButton.class);
    target.ivTopCalendar = Utils.findRequiredViewAsType(source, R.id.iv_top_calendar, "field 'ivTopCalendar'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Bound as a LinearLayout, separate from the ProgressBar taken from the progressBar id on the
    // line above.
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progressbar, "field 'linearProgressBar'", LinearLayout.class);
    target.btnUploadImage = Utils.findRequiredViewAsType(source, R.id.btn_upload_image, "field 'btnUploadImage'", AppCompatButton.class);
    target.btnUploadCoverImage = Utils.findRequiredViewAsType(source, R.id.btn_upload_cover_image, "field 'btnUploadCoverImage'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the target field be cleared first while the views are still released
    // through the copy.
    CalendarActivity2022 target = this.target;
    // A second call finds null here and throws, so each binding can be released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the view tree; activity code that
    // runs after unbind finds these fields null.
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
    target.btnChangeCalendarStyleCover = null;
    target.llCoverPage = null;
    target.btnChangeCalendarStyle = null;
    target.ivTopCalendar = null;
    target.progressBar = null;
    target.linearProgressBar = null;
    target.btnUploadImage = null;
    target.btnUploadCoverImage = null;
  }
}
