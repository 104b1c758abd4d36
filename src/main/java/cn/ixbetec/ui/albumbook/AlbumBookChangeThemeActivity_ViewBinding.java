/*
 * Connects each view field of AlbumBookChangeThemeActivity to its view by id and clears them
 * again. The constructor looks up every id in source and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or has the wrong type. unbind
 * nulls every field and may run once only.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ADBannerFitCenterView;

public class AlbumBookChangeThemeActivity_ViewBinding implements Unbinder {
  private AlbumBookChangeThemeActivity target;

  public AlbumBookChangeThemeActivity_ViewBinding(AlbumBookChangeThemeActivity target, View source) {
    // Kept so unbind can reach the same activity later; unbind sets it to null.
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ADBannerFitCenterView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSubTitleText = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_text, "field 'tvSubTitleText'", TextView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumBookChangeThemeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.tvSubTitleText = null;
    target.flMain = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
