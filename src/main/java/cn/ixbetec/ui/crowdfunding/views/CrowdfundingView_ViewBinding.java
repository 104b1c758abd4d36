/*
 * Links CrowdfundingView's list field to the view with that id under the given root, failing if it
 * is missing or not a LinearLayout. unbind clears the target, then nulls the field, and throws if
 * called again.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CrowdfundingView_ViewBinding implements Unbinder {
  private CrowdfundingView target;

  public CrowdfundingView_ViewBinding(CrowdfundingView target, View source) {
    this.target = target;

    target.llCrowdfunding = Utils.findRequiredViewAsType(source, R.id.ll_crowdfunding, "field 'llCrowdfunding'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CrowdfundingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCrowdfunding = null;
  }
}
