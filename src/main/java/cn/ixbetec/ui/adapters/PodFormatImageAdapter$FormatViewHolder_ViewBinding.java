/*
 * Binds a PodFormatImageAdapter.FormatViewHolder's coverThumbnail to the ImageView with id
 * cover_thumbnail in its item view, failing if that view is absent or of another type. unbind
 * nulls the stored target and the field, so it can run only once; a second call throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PodFormatImageAdapter$FormatViewHolder_ViewBinding implements Unbinder {
  private PodFormatImageAdapter.FormatViewHolder target;

  public PodFormatImageAdapter$FormatViewHolder_ViewBinding(
      PodFormatImageAdapter.FormatViewHolder target, View source) {
    this.target = target;

    target.coverThumbnail = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail, "field 'coverThumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodFormatImageAdapter.FormatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverThumbnail = null;
  }
}
