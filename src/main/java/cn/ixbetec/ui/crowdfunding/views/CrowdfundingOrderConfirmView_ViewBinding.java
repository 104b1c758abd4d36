/*
 * Connects the four view fields of CrowdfundingOrderConfirmView to views found by id under a
 * source view, and nulls them on unbind. Each lookup is required and typed, so a missing id or a
 * view of another class throws IllegalStateException. unbind can run only once; a second call
 * throws because the stored target is already null.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CrowdfundingOrderConfirmView_ViewBinding implements Unbinder {
  private CrowdfundingOrderConfirmView target;

  public CrowdfundingOrderConfirmView_ViewBinding(CrowdfundingOrderConfirmView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", RecyclerView.class);
    // The view under this id must be a TFStateView, because the lookup checks the cast against
    // that class.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CrowdfundingOrderConfirmView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pullRefreshList = null;
    target.stateView = null;
    target.rlMain = null;
  }
}
