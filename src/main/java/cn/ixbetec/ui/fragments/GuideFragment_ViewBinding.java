/*
 * Binds GuideFragment's image view from the given root view and clears that reference on unbind;
 * unbinding twice throws IllegalStateException.
 */
package cn.ixbetec.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ivPic view or that view is not an ImageView.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'mIvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
  }
}
