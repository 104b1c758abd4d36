/*
 * Looks up the five views of UploadPhotoFragment by id in the inflated root and assigns them to
 * its fields, then nulls them on unbind. ButterKnife.bind in onCreateView creates this binding,
 * and the Unbinder it returns is stored in the fragment's unbinder field.
 */
package cn.ixbetec.ui.albumbook;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.support.views.IconText;

import com.gelitenight.waveview.library.WaveView;

public class UploadPhotoFragment_ViewBinding implements Unbinder {
  private UploadPhotoFragment target;

  public UploadPhotoFragment_ViewBinding(UploadPhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so the layout must contain all five.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", IconText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadPhotoFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.waveView = null;
    target.tvMessage = null;
  }
}
