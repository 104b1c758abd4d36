/*
 * Connects GroupAlbumAdapter's album holder to its cover image, name and count labels and check
 * box, and releases them on unbind. Each view is required: the constructor finds it by id in the
 * inflated row and casts it to the field's type. unbind nulls every field and throws if the
 * binding was already cleared.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupAlbumAdapter$GroupAlbumViewHolder_ViewBinding implements Unbinder {
  private GroupAlbumAdapter.GroupAlbumViewHolder target;

  public GroupAlbumAdapter$GroupAlbumViewHolder_ViewBinding(
      GroupAlbumAdapter.GroupAlbumViewHolder target, View source) {
    this.target = target;

    target.ivAlbumCover = Utils.findRequiredViewAsType(source, R.id.iv_album_cover, "field 'ivAlbumCover'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
    // The check box backs the album selection that the adapter keeps.
    target.rbCheckAlbum = Utils.findRequiredViewAsType(source, R.id.rb_check_album, "field 'rbCheckAlbum'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GroupAlbumAdapter.GroupAlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumCover = null;
    target.tvAlbumName = null;
    target.tvAlbumCount = null;
    target.rbCheckAlbum = null;
  }
}
