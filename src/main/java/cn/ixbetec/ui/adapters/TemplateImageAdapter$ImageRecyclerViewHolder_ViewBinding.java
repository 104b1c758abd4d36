/*
 * Binds the thumbnail image field of the theme item holder to its view under a given root, and
 * clears it again; `unbind` works once and throws if repeated.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TemplateImageAdapter$ImageRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, marking the binding as spent.
   */
  private TemplateImageAdapter.ImageRecyclerViewHolder target;

  public TemplateImageAdapter$ImageRecyclerViewHolder_ViewBinding(
      TemplateImageAdapter.ImageRecyclerViewHolder target, View source) {
    this.target = target;

    target.ivTemplateImage = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail, "field 'ivTemplateImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TemplateImageAdapter.ImageRecyclerViewHolder target = this.target;
    // The repeated-call check happens before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTemplateImage = null;
  }
}
