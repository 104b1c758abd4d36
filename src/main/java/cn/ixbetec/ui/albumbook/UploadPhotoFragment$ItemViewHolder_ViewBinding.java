/*
 * Binds the cover image and title views of an UploadPhotoFragment.ItemViewHolder from a root view,
 * and clears them on unbind.
 */
package cn.ixbetec.ui.albumbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class UploadPhotoFragment$ItemViewHolder_ViewBinding implements Unbinder {
  private UploadPhotoFragment.ItemViewHolder target;

  public UploadPhotoFragment$ItemViewHolder_ViewBinding(UploadPhotoFragment.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root view or the view has a
    // different type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadPhotoFragment.ItemViewHolder target = this.target;
    // Because target is nulled on the first call, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
