/*
 * Connects GroupAlbumDetailAdapter's image holder to its grid image and the frame around it, each
 * required and found by id in the inflated row. unbind nulls both fields and throws if the binding
 * was already cleared.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupAlbumDetailAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private GroupAlbumDetailAdapter.ImageViewHolder target;

  public GroupAlbumDetailAdapter$ImageViewHolder_ViewBinding(
      GroupAlbumDetailAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.ivGridItem = Utils.findRequiredViewAsType(source, R.id.iv_grid_item, "field 'ivGridItem'", ImageView.class);
    // The frame is bound here, but the adapter's bind step sizes the image view, not this frame.
    target.ratioFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_ratio_photo, "field 'ratioFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GroupAlbumDetailAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGridItem = null;
    target.ratioFrameLayout = null;
  }
}
