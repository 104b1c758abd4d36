package cn.ixbetec.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.enhancedlistview.EnhancedListView;
import cn.ixbetec.views.stateview.TFStateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624113, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, 2131624113, "field 'appbarLayout'");
    view = finder.findRequiredView(source, 2131624164, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, 2131624164, "field 'pullRefreshList'");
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
    target.pullRefreshList = null;
    target.ptrLayout = null;
    target.stateView = null;
    target.rlMain = null;
  }
}
