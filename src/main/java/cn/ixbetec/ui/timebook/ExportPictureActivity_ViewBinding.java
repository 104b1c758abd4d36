/*
 * Binds eleven views of ExportPictureActivity's layout into its fields by id and clears them again
 * in unbind. Each lookup goes through findRequiredViewAsType, which fails with the quoted field
 * name if the view is missing or has a different type. The layout must therefore contain all these
 * ids with matching widget classes. No listeners are attached here, because the activity sets its
 * own handlers on tv_save and tv_share. unbind nulls the fields and the stored target.
 */
package cn.ixbetec.ui.timebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ExportPictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExportPictureActivity target;

  public ExportPictureActivity_ViewBinding(ExportPictureActivity target, View source) {
    this.target = target;

    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumberTime = Utils.findRequiredViewAsType(source, R.id.tv_number_time, "field 'tvNumberTime'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tvQr'", TextView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExportPictureActivity target = this.target;
    // A second unbind throws here instead of nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookCover = null;
    target.tvContent = null;
    target.tvAuther = null;
    target.tvTime = null;
    target.tvNumberTime = null;
    target.ivQrCode = null;
    target.tvQr = null;
    target.sl = null;
    target.tv_save = null;
    target.tv_share = null;
    target.pb = null;
  }
}
