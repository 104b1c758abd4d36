/*
 * Binds the five views of the activity's layout to its fields by resource id, and clears those
 * fields again on unbind.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class SettingContactInfoActivity$$ViewBinder<T extends SettingContactInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_request, "field 'rvReq'");
    target.rvReq = finder.castView(view, R.id.rv_request, "field 'rvReq'");
    view = finder.findRequiredView(source, R.id.rv_suggest, "field 'rvSuggest'");
    target.rvSuggest = finder.castView(view, R.id.rv_suggest, "field 'rvSuggest'");
    view = finder.findRequiredView(source, R.id.rv_customize, "field 'rvCum'");
    target.rvCum = finder.castView(view, R.id.rv_customize, "field 'rvCum'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvReq = null;
    target.rvSuggest = null;
    target.rvCum = null;
    target.stateView = null;
  }
}
