/*
 * Butter Knife binding class that fills the fragment's four view fields from an inflated layout
 * and clears them on unbind. findRequiredViewAsType throws IllegalStateException when a view id is
 * missing or has the wrong type. unbind can run once; a second call throws because the target
 * reference is cleared first.
 */
package cn.ixbetec.ui.pod;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.PodWebView;

public class WxPodFragment_ViewBinding implements Unbinder {
  private WxPodFragment target;

  public WxPodFragment_ViewBinding(WxPodFragment target, View source) {
    this.target = target;

    target.bgCover = Utils.findRequiredViewAsType(source, R.id.bg_cover, "field 'bgCover'", ImageView.class);
    target.wvPod = Utils.findRequiredViewAsType(source, R.id.wv_pod, "field 'wvPod'", PodWebView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WxPodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any repeated unbind into the exception above.
    this.target = null;

    target.bgCover = null;
    target.wvPod = null;
    target.tvNumber = null;
    target.rlPage = null;
  }
}
