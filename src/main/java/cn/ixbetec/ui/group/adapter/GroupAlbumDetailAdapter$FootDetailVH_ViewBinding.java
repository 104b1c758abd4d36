/*
 * Connects GroupAlbumDetailAdapter's footer holder to its label and arrow image, both required and
 * found by id in the inflated row. unbind nulls the two fields and throws if the binding has
 * already been cleared, so it runs once per binding.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupAlbumDetailAdapter$FootDetailVH_ViewBinding implements Unbinder {
  private GroupAlbumDetailAdapter.FootDetailVH target;

  public GroupAlbumDetailAdapter$FootDetailVH_ViewBinding(
      GroupAlbumDetailAdapter.FootDetailVH target, View source) {
    this.target = target;

    target.tvGridItem = Utils.findRequiredViewAsType(source, R.id.tv_grid_detail, "field 'tvGridItem'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupAlbumDetailAdapter.FootDetailVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGridItem = null;
    target.ivArrow = null;
  }
}
