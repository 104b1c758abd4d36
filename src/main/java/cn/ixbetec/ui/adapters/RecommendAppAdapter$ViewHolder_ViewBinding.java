/*
 * Binds the single app-icon ImageView of a recommended-app row to its holder and clears it in
 * unbind. The lookup fails if the layout lacks iv_app_icon or that view is not an ImageView, and a
 * second unbind throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class RecommendAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAppAdapter.ViewHolder target;

  public RecommendAppAdapter$ViewHolder_ViewBinding(RecommendAppAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
  }
}
