/*
 * Binds twenty-two view fields of CalendarActivity2021 from a layout root and releases them on
 * unbind. The constructor looks up each id under source and assigns the result directly to the
 * activity's fields, so they can be used once it returns. unbind clears the stored target first
 * and then sets every bound field to null, so the activity no longer references the views. Each
 * instance supports exactly one unbind.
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

public class CalendarActivity2021_ViewBinding implements Unbinder {
  /**
   * Used only by unbind to reach the activity's fields; it is null afterwards.
   */
  private CalendarActivity2021 target;

  /**
   * source must contain all twenty-two ids. A missing id, or a view of a different class, makes
   * findRequiredViewAsType throw, and the quoted field name appears in that error.
   */
  public CalendarActivity2021_ViewBinding(CalendarActivity2021 target, View source) {
    this.target = target;

    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvLeft and tvRight are typed as ImageView, so the views under those ids in the layout must
    // be image views.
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
    // btnChangeCalendarStyleCover has its own id, separate from btnChangeCalendarStyle below.
    target.btnChangeCalendarStyleCover = Utils.findRequiredViewAsType(source, R.id.btn_change_calendar_style_cover, "field 'btnChangeCalendarStyleCover'", AppCompatButton.class);
    target.llCoverPage = Utils.findRequiredViewAsType(source, R.id.ll_cover_page, "field 'llCoverPage'", LinearLayout.class);
    target.btnChangeCalendarStyle = Utils.findRequiredViewAsType(source, R.id.btn_change_calendar_style, "field 'btnChangeCalendarStyle'", AppCompatButton.class);
    target.ivTopCalendar = Utils.findRequiredViewAsType(source, R.id.iv_top_calendar, "field 'ivTopCalendar'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // linearProgressBar is typed as a LinearLayout, so the view under linear_progressbar must be a
    // LinearLayout rather than a ProgressBar.
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progressbar, "field 'linearProgressBar'", LinearLayout.class);
    // btnUploadImage and btnUploadCoverImage are looked up as AppCompatButton under their own ids.
    target.btnUploadImage = Utils.findRequiredViewAsType(source, R.id.btn_upload_image, "field 'btnUploadImage'", AppCompatButton.class);
    target.btnUploadCoverImage = Utils.findRequiredViewAsType(source, R.id.btn_upload_cover_image, "field 'btnUploadCoverImage'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CalendarActivity2021 target = this.target;
    // Calling unbind again throws IllegalStateException, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields; the local copy still reaches the
    // activity.
    this.target = null;

    // Nulls exactly the twenty-two fields set in the constructor; a field added there also needs
    // clearing here.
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
