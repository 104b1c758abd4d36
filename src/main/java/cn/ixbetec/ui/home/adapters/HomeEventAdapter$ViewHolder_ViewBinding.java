/*
 * Looks up the image, category, title and root views of an event row holder in the inflated row
 * and stores them in its fields. On unbind it clears all four, so the holder keeps no view
 * references.
 */
package cn.ixbetec.ui.home.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class HomeEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeEventAdapter.ViewHolder target;

  public HomeEventAdapter$ViewHolder_ViewBinding(HomeEventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class, so a layout change shows up when the holder is created rather than on first use.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RatioImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields are cleared makes any later unbind call hit the check
    // above.
    this.target = null;

    target.ivImg = null;
    target.tvCategory = null;
    target.tvTitle = null;
    target.llRoot = null;
  }
}
