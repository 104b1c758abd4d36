/*
 * Wires the three view fields of the album-selection view holder to views found by id in a row
 * layout, and clears them again on unbind. The constructor does every lookup at once. Unbind works
 * only once, because the first call drops the target and a second call throws.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.views.GroupSelectAlbumView;

public class GroupBookSelectAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupBookSelectAlbumAdapter.ViewHolder target;

  public GroupBookSelectAlbumAdapter$ViewHolder_ViewBinding(GroupBookSelectAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or if the view there has another
    // class, so a layout mismatch fails here when the holder is built.
    target.viewAlbum = Utils.findRequiredViewAsType(source, R.id.view_album, "field 'viewAlbum'", GroupSelectAlbumView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBookSelectAlbumAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAlbum = null;
    target.tvAlbumName = null;
    target.tvPhotoCount = null;
  }
}
