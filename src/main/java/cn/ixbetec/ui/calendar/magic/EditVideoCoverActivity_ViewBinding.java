package cn.ixbetec.ui.calendar.magic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.support.cropper.CropImageView;

public class EditVideoCoverActivity_ViewBinding implements Unbinder {
  private EditVideoCoverActivity target;

  public EditVideoCoverActivity_ViewBinding(EditVideoCoverActivity target, View source) {
    this.target = target;

    // Each view is required; a missing id in the layout throws here with the field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.tvSelectScreenshot = Utils.findRequiredViewAsType(source, R.id.tv_select_screenshot, "field 'tvSelectScreenshot'", TextView.class);
  }

  @Override
  public void unbind() {
    EditVideoCoverActivity target = this.target;
    // A second unbind throws; target is cleared first so the activity is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cropImageView = null;
    target.tvSelectScreenshot = null;
  }
}
