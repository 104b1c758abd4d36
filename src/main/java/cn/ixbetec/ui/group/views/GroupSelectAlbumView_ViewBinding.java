/*
 * Looks up the cover image, shadow overlay and check icon of a GroupSelectAlbumView inside a
 * source view hierarchy and assigns them to its fields. unbind clears those fields and forgets the
 * target.
 */
package cn.ixbetec.ui.group.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupSelectAlbumView_ViewBinding implements Unbinder {
  private GroupSelectAlbumView target;

  public GroupSelectAlbumView_ViewBinding(GroupSelectAlbumView target, View source) {
    this.target = target;

    target.ivAlbumCover = Utils.findRequiredViewAsType(source, R.id.iv_album_cover, "field 'ivAlbumCover'", RatioImageView.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupSelectAlbumView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumCover = null;
    target.viewShadow = null;
    target.ivCheck = null;
  }
}
