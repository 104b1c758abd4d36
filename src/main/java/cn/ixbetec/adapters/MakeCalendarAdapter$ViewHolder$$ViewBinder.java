/*
 * Wires the six view fields of a MakeCalendarAdapter.ViewHolder to the views in its row. bind
 * looks up each id under the source, casts the view to the field's type and assigns it, and unbind
 * clears the same six fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import cn.ixbetec.R;

public class MakeCalendarAdapter$ViewHolder$$ViewBinder<T extends MakeCalendarAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted field name only
    // labels that error and the cast error.
    view = finder.findRequiredView(source, R.id.iv_calendar_cover, "field 'ivCalendarCover'");
    target.ivCalendarCover = finder.castView(view, R.id.iv_calendar_cover, "field 'ivCalendarCover'");
    view = finder.findRequiredView(source, R.id.btn_add_pic, "field 'btnAddPic'");
    target.btnAddPic = finder.castView(view, R.id.btn_add_pic, "field 'btnAddPic'");
    view = finder.findRequiredView(source, R.id.btn_edit_calendar, "field 'btnEditCalendar'");
    target.btnEditCalendar = finder.castView(view, R.id.btn_edit_calendar, "field 'btnEditCalendar'");
    view = finder.findRequiredView(source, R.id.iv_module, "field 'ivModule'");
    target.ivModule = finder.castView(view, R.id.iv_module, "field 'ivModule'");
    view = finder.findRequiredView(source, R.id.rl_make, "field 'rlMake'");
    target.rlMake = finder.castView(view, R.id.rl_make, "field 'rlMake'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the holder's references to its views.
    target.ivCalendarCover = null;
    target.btnAddPic = null;
    target.btnEditCalendar = null;
    target.ivModule = null;
    target.rlMake = null;
    target.ivCover = null;
  }
}
