/*
 * Connects SettingContactInfoActivity's five annotated fields (the toolbar, the three grids and
 * the state view) to views found by id in source. unbind nulls each of them and the target.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class SettingContactInfoActivity_ViewBinding implements Unbinder {

  private SettingContactInfoActivity target;

  public SettingContactInfoActivity_ViewBinding(SettingContactInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvReq = Utils.findRequiredViewAsType(source, R.id.rv_req, "field 'rvReq'", RecyclerView.class);
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
    target.rvCum = Utils.findRequiredViewAsType(source, R.id.rv_cum, "field 'rvCum'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    SettingContactInfoActivity target = this.target;
    // A repeat call fails here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvReq = null;
    target.rvSuggest = null;
    target.rvCum = null;
    target.stateView = null;

    this.target = null;
  }
}
