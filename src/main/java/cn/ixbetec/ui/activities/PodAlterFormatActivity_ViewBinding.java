/*
 * View binder for the format screen. The constructor looks up the top bar, WebView, thumbnail list
 * and format strip by ID, failing when a required view is missing or has another type, and stores
 * them on the activity. unbind() nulls them.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.tencent.smtt.sdk.WebView;

public class PodAlterFormatActivity_ViewBinding implements Unbinder {
  private PodAlterFormatActivity target;

  public PodAlterFormatActivity_ViewBinding(PodAlterFormatActivity target, View source) {
    this.target = target;

    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llFormat = Utils.findRequiredViewAsType(source, R.id.ll_format, "field 'llFormat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PodAlterFormatActivity target = this.target;
    // Binding is one-shot: after the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopBar = null;
    target.webView = null;
    target.recyclerView = null;
    target.llFormat = null;
  }
}
