/*
 * Binds the activity's five view fields from a root view by resource ID, and clears them again.
 * The constructor looks up each view with ButterKnife's findRequiredViewAsType, which throws an
 * exception naming the field when the view is missing or of another type. unbind sets the same
 * fields and the stored target to null, so a second unbind throws IllegalStateException.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ADBannerFitCenterView;

public class BigAlbumBookChangPictureActivity_ViewBinding implements Unbinder {
  private BigAlbumBookChangPictureActivity target;

  public BigAlbumBookChangPictureActivity_ViewBinding(BigAlbumBookChangPictureActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ADBannerFitCenterView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BigAlbumBookChangPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.flMain = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.toolbar = null;
  }
}
