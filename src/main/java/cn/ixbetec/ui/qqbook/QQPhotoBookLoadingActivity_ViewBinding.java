/*
 * Fills the loading activity's five annotated view fields by looking up each ID in the source view
 * and requiring a view of the declared type. unbind nulls the same fields and clears the stored
 * target.
 */
package cn.ixbetec.ui.qqbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QQPhotoBookLoadingActivity_ViewBinding implements Unbinder {
  private QQPhotoBookLoadingActivity target;

  public QQPhotoBookLoadingActivity_ViewBinding(QQPhotoBookLoadingActivity target, View source) {
    this.target = target;

    target.mImportProgress = Utils.findRequiredViewAsType(source, R.id.qq_import_progress, "field 'mImportProgress'", TextView.class);
    target.mImportPresentation = Utils.findRequiredViewAsType(source, R.id.qq_import_presentation, "field 'mImportPresentation'", TextView.class);
    target.mErrorTip = Utils.findRequiredViewAsType(source, R.id.qq_import_error_tip, "field 'mErrorTip'", TextView.class);
    target.mMakeButton = Utils.findRequiredViewAsType(source, R.id.qq_make_button, "field 'mMakeButton'", Button.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookLoadingActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImportProgress = null;
    target.mImportPresentation = null;
    target.mErrorTip = null;
    target.mMakeButton = null;
    target.toolBar = null;
  }
}
