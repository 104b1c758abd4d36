/*
 * Connects the three views of a photo cell to the holder's fields, and later releases them. The
 * constructor finds each view by id in the inflated cell and stores it in the holder. unbind
 * clears those fields and the stored target.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class PublishImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishImageAdapter.ViewHolder target;

  public PublishImageAdapter$ViewHolder_ViewBinding(PublishImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mIvPhoto'", RatioImageView.class);
    target.mIvPhotoLabel = Utils.findRequiredViewAsType(source, R.id.ivPhotoLabel, "field 'mIvPhotoLabel'", ImageView.class);
    target.tvFaceCount = Utils.findRequiredViewAsType(source, R.id.tv_face_count, "field 'tvFaceCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any second unbind fail the check above.
    this.target = null;

    target.mIvPhoto = null;
    target.mIvPhotoLabel = null;
    target.tvFaceCount = null;
  }
}
