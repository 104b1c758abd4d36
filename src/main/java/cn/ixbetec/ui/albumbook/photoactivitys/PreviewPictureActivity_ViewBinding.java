/*
 * Binds the preview screen's toolbar, checkbox, pager and thumbnail list from a root view by
 * resource ID through ButterKnife. Each lookup throws, naming the field, when the view is missing
 * or of another type. unbind sets those fields and the stored target to null, so calling it twice
 * throws IllegalStateException.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.BigPictureViewPager;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCbSel = Utils.findRequiredViewAsType(source, R.id.cb_sel, "field 'mCbSel'", CheckBox.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BigPictureViewPager.class);
    target.mPreviewRv = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'mPreviewRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbSel = null;
    target.viewPager = null;
    target.mPreviewRv = null;
  }
}
