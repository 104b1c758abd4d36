/*
 * Looks up the six PublishResultActivity views by id, casts each to its field type, and assigns it
 * into the activity's fields; unbind nulls those same fields again.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PublishResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind, which clears it.
   */
  private PublishResultActivity target;

  public PublishResultActivity_ViewBinding(PublishResultActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has a different type, findRequiredViewAsType throws an
    // exception naming the field given here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPublishState = Utils.findRequiredViewAsType(source, R.id.iv_publish_state, "field 'ivPublishState'", ImageView.class);
    target.pbPublish = Utils.findRequiredViewAsType(source, R.id.pb_publish, "field 'pbPublish'", ProgressBar.class);
    target.btnPodPreview = Utils.findRequiredViewAsType(source, R.id.btn_pod_preview, "field 'btnPodPreview'", Button.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    target.tvPublishInfo = Utils.findRequiredViewAsType(source, R.id.tv_publish_info, "field 'tvPublishInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishResultActivity target = this.target;
    // Unbinding works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivPublishState = null;
    target.pbPublish = null;
    target.btnPodPreview = null;
    target.btnPublish = null;
    target.tvPublishInfo = null;
  }
}
