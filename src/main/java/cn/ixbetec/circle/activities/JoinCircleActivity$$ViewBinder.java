/*
 * Connects a JoinCircleActivity to its toolbar, app bar, the digit-box and keyboard RecyclerViews,
 * and the not-found layout. bind finds each required view by resource id in source, casts it and
 * assigns it to the matching field. unbind clears the same five fields.
 */
package cn.ixbetec.circle.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class JoinCircleActivity$$ViewBinder<T extends JoinCircleActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624113, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, 2131624113, "field 'appbarLayout'");
    view = finder.findRequiredView(source, 2131624347, "field 'recyclerViewNum'");
    target.recyclerViewNum = finder.castView(view, 2131624347, "field 'recyclerViewNum'");
    view = finder.findRequiredView(source, 2131624349, "field 'recyclerViewKeyBord'");
    target.recyclerViewKeyBord = finder.castView(view, 2131624349, "field 'recyclerViewKeyBord'");
    view = finder.findRequiredView(source, 2131624348, "field 'llCircleNoExist'");
    target.llCircleNoExist = finder.castView(view, 2131624348, "field 'llCircleNoExist'");
  }

  /**
   * Setting all five fields to null releases the target's hold on its views, and they stay null
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.appbarLayout = null;
    target.recyclerViewNum = null;
    target.recyclerViewKeyBord = null;
    target.llCircleNoExist = null;
  }
}
