/*
 * Binds FeedbackActivityPhotosAdapter.ViewHolder's single photo view, which must exist in the
 * layout as an ImageView. It clears that field on unbind(), and a second unbind() throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class FeedbackActivityPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackActivityPhotosAdapter.ViewHolder target;

  public FeedbackActivityPhotosAdapter$ViewHolder_ViewBinding(
      FeedbackActivityPhotosAdapter.ViewHolder target, View source) {
    this.target = target;

    // This fails at binding time if iv_photo is missing from the layout or is not an ImageView.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivityPhotosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
  }
}
