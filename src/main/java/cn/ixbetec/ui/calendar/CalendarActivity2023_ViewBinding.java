/*
 * Attaches the views of the CalendarActivity2023 screen to that activity's widget fields and
 * clears them on request. Construction resolves twenty-two ids beneath the given root one after
 * another, type-checks each against the class it is stored as and assigns it to the activity.
 * unbind drops the target reference and then nulls the same twenty-two fields. The layout that
 * holds these ids must already sit under source when the constructor runs.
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

public class CalendarActivity2023_ViewBinding implements Unbinder {
  /**
   * Becomes null only in unbind, and the guard there relies on that.
   */
  private CalendarActivity2023 target;

  /**
   * source must contain every id below; a missing id or a view of another class makes
   * findRequiredViewAsType throw IllegalStateException, with the quoted field description in its
   * message.
   */
  public CalendarActivity2023_ViewBinding(CalendarActivity2023 target, View source) {
    // Assigned first, so an exception from a later lookup leaves the fields already bound set on
    // the activity.
    this.target = target;

    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.btnChangeStyle = Utils.findRequiredViewAsType(source, R.id.btn_change_style, "field 'btnChangeStyle'", AppCompatButton.class);
    target.btnAddCommemoration = Utils.findRequiredViewAsType(source, R.id.btn_add_commemoration, "field 'btnAddCommemoration'", AppCompatButton.class);
    // radioFront and radioBack are found below by their own ids under source, not through rgSides.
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
    // A LinearLayout, distinct from the ProgressBar bound from progressBar just before it.
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progressbar, "field 'linearProgressBar'", LinearLayout.class);
    target.btnUploadImage = Utils.findRequiredViewAsType(source, R.id.btn_upload_image, "field 'btnUploadImage'", AppCompatButton.class);
    target.btnUploadCoverImage = Utils.findRequiredViewAsType(source, R.id.btn_upload_cover_image, "field 'btnUploadCoverImage'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the target field be cleared before the views are dropped.
    CalendarActivity2023 target = this.target;
    // A repeat call sees null and throws this exception instead of failing with a
    // NullPointerException on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor bound, in the same order, so the activity no longer holds
    // the views once unbinding is done.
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
