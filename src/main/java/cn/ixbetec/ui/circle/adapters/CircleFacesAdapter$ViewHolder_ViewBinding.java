/*
 * Binds the three views of a CircleFacesAdapter row holder by id and clears them again on unbind.
 * Construction fails if any view is absent or of the wrong type. The holder keeps these references
 * until unbind runs.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleFacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleFacesAdapter.ViewHolder target;

  public CircleFacesAdapter$ViewHolder_ViewBinding(CircleFacesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'ivSel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleFacesAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivSel = null;
    target.tvName = null;
  }
}
