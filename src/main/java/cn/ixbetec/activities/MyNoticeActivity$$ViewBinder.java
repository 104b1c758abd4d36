package cn.ixbetec.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.stateview.TFStateView;

public class MyNoticeActivity$$ViewBinder<T extends MyNoticeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624113, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, 2131624113, "field 'appbarLayout'");
    view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131624161, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131624161, "field 'ptrLayout'");
    view = finder.findRequiredView(source, 2131624124, "field 'stateView'");
    target.stateView = finder.castView(view, 2131624124, "field 'stateView'");
    view = finder.findRequiredView(source, 2131624269, "field 'rlMain'");
    target.rlMain = finder.castView(view, 2131624269, "field 'rlMain'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.ptrLayout = null;
    target.stateView = null;
    target.rlMain = null;
  }
}
