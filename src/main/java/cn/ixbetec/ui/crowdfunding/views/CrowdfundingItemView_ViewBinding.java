/*
 * Binds the seven views of CrowdfundingItemView from its inflated item layout and clears them on
 * unbind.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CrowdfundingItemView_ViewBinding implements Unbinder {
  private CrowdfundingItemView target;

  public CrowdfundingItemView_ViewBinding(CrowdfundingItemView target, View source) {
    this.target = target;

    // Each call checks both the id and the expected class. A missing view, or a view of another
    // type, throws IllegalStateException whose message names the field, such as field 'ivCover'.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tvCurrentCount'", TextView.class);
    target.tvExpireCount = Utils.findRequiredViewAsType(source, R.id.tv_expire_count, "field 'tvExpireCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CrowdfundingItemView target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, getView still returns the cached view, but bindData and the listener setters
    // would find null fields.
    target.ivCover = null;
    target.tvName = null;
    target.btnJoin = null;
    target.pbProgress = null;
    target.tvProgress = null;
    target.tvCurrentCount = null;
    target.tvExpireCount = null;
  }
}
