/*
 * Binds the four views of a PodAdapter page holder (web view, page number text, background image
 * and page container) and clears them on unbind, which may run only once.
 */
package cn.ixbetec.ui.pod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.tencent.smtt.sdk.WebView;

public class PodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PodAdapter.ViewHolder target;

  public PodAdapter$ViewHolder_ViewBinding(PodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_pod, "field 'webView'", WebView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.bgCover = Utils.findRequiredViewAsType(source, R.id.bg_cover, "field 'bgCover'", ImageView.class);
    // vPage is looked up without a type check because the field is a plain View, so any view with
    // id rl_page fits.
    target.vPage = Utils.findRequiredView(source, R.id.rl_page, "field 'vPage'");
  }

  @Override
  public void unbind() {
    PodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvNumber = null;
    target.bgCover = null;
    target.vPage = null;
  }
}
