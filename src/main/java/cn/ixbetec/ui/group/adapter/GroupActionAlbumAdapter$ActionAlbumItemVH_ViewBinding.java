/*
 * Connects an album row's holder in GroupActionAlbumAdapter to its views and later releases them.
 * The constructor looks up the name label, the photo-count label and the cover image by id in the
 * inflated row. Each view is required and is cast to its field's type, and unbind clears those
 * fields.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupActionAlbumAdapter$ActionAlbumItemVH_ViewBinding implements Unbinder {
  private GroupActionAlbumAdapter.ActionAlbumItemVH target;

  public GroupActionAlbumAdapter$ActionAlbumItemVH_ViewBinding(
      GroupActionAlbumAdapter.ActionAlbumItemVH target, View source) {
    this.target = target;

    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    target.ivAlbumCover = Utils.findRequiredViewAsType(source, R.id.iv_album_cover, "field 'ivAlbumCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupActionAlbumAdapter.ActionAlbumItemVH target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlbumName = null;
    target.tvPicCount = null;
    target.ivAlbumCover = null;
  }
}
