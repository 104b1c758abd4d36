/*
 * Binds CircleBookCreateStepOneActivity's checkbox, toolbar, title field and permission radio
 * group to views by id, and clears them on unbind.
 */
package cn.ixbetec.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;
import cn.ixbetec.views.EditTextWithDel;

public class CircleBookCreateStepOneActivity$$ViewBinder<T extends CircleBookCreateStepOneActivity> implements ViewBinder<T> {
  /**
   * A missing view or a wrong type fails here, with the quoted field name in the message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_right, "field 'cbRight'");
    target.cbRight = finder.castView(view, R.id.cb_right, "field 'cbRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_book_title, "field 'etBookTitle'");
    target.etBookTitle = finder.castView(view, R.id.et_book_title, "field 'etBookTitle'");
    view = finder.findRequiredView(source, R.id.rg_right, "field 'rgRight'");
    target.rgRight = finder.castView(view, R.id.rg_right, "field 'rgRight'");
  }

  /**
   * Clears all four references that bind set, releasing the views with the layout.
   */
  @Override public void unbind(T target) {
    target.cbRight = null;
    target.toolbar = null;
    target.etBookTitle = null;
    target.rgRight = null;
  }
}
