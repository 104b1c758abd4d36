/*
 * Connects GroupAlbumDetailAdapter's section-header holder to its title label, a required view
 * found by id and cast to TextView. unbind nulls that field and throws on a second call.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupAlbumDetailAdapter$HeaderTitleVH_ViewBinding implements Unbinder {
  private GroupAlbumDetailAdapter.HeaderTitleVH target;

  public GroupAlbumDetailAdapter$HeaderTitleVH_ViewBinding(
      GroupAlbumDetailAdapter.HeaderTitleVH target, View source) {
    this.target = target;

    target.tvGridItem = Utils.findRequiredViewAsType(source, R.id.tv_grid_title, "field 'tvGridItem'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAlbumDetailAdapter.HeaderTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGridItem = null;
  }
}
