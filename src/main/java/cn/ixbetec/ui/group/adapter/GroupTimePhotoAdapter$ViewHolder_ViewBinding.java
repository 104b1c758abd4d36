/*
 * Binds the image, count text and count frame of a GroupTimePhotoAdapter cell to its ViewHolder
 * fields by view id, and clears them again on unbind.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupTimePhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupTimePhotoAdapter.ViewHolder target;

  public GroupTimePhotoAdapter$ViewHolder_ViewBinding(GroupTimePhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the cell layout or the view has a different
    // type, and the quoted field name appears in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RatioImageView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.flCount = Utils.findRequiredViewAsType(source, R.id.fl_count, "field 'flCount'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GroupTimePhotoAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvImgCount = null;
    target.flCount = null;
  }
}
