/*
 * Connects the five annotated view fields of a DialogActivity to their views. bind finds each id
 * with findRequiredView, and castView assigns it to the field named in the quoted string. unbind
 * sets those five fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DialogActivity$$ViewBinder<T extends cn.ixbetec.activities.DialogActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624113, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, 2131624113, "field 'appbarLayout'");
    view = finder.findRequiredView(source, 2131624294, "field 'rvList'");
    target.rvList = finder.castView(view, 2131624294, "field 'rvList'");
    view = finder.findRequiredView(source, 2131624292, "field 'lvDialog'");
    target.lvDialog = finder.castView(view, 2131624292, "field 'lvDialog'");
    view = finder.findRequiredView(source, 2131624293, "field 'etWrite'");
    target.etWrite = finder.castView(view, 2131624293, "field 'etWrite'");
  }

  /**
   * Clears every field that bind assigned, so any use of them after unbinding meets null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appbarLayout = null;
    target.rvList = null;
    target.lvDialog = null;
    target.etWrite = null;
  }
}
