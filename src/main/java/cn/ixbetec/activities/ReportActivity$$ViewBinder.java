/*
 * Wires the report screen's toolbar and text field into ReportActivity by view id, with
 * findRequiredView throwing if either view is missing, and unbind nulls both fields so the
 * activity keeps no view references.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class ReportActivity$$ViewBinder<T extends cn.ixbetec.activities.ReportActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.report_edit, "field 'mReportEdit'");
    target.mReportEdit = finder.castView(view, R.id.report_edit, "field 'mReportEdit'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mReportEdit = null;
  }
}
