/*
 * Wires the three circle icon views of a recommended-circle holder from a source view, and clears
 * them again on unbind.
 */
package cn.ixbetec.ui.home.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.CircleImageView;

public class HomeEventAdapter2$RecommendedCircleViewHolder_ViewBinding implements Unbinder {
  private HomeEventAdapter2.RecommendedCircleViewHolder target;

  public HomeEventAdapter2$RecommendedCircleViewHolder_ViewBinding(
      HomeEventAdapter2.RecommendedCircleViewHolder target, View source) {
    // The holder is kept so that unbind can reach it later.
    this.target = target;

    // Throws if an id is absent or if its view is not the cn.ixbetec.open.view CircleImageView.
    target.rvCircleIcon1 = Utils.findRequiredViewAsType(source, R.id.rv_circle_icon1, "field 'rvCircleIcon1'", CircleImageView.class);
    target.rvCircleIcon2 = Utils.findRequiredViewAsType(source, R.id.rv_circle_icon2, "field 'rvCircleIcon2'", CircleImageView.class);
    target.rvCircleIcon3 = Utils.findRequiredViewAsType(source, R.id.rv_circle_icon3, "field 'rvCircleIcon3'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    HomeEventAdapter2.RecommendedCircleViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are cleared, so the holder holds no view references after unbind.
    target.rvCircleIcon1 = null;
    target.rvCircleIcon2 = null;
    target.rvCircleIcon3 = null;
  }
}
