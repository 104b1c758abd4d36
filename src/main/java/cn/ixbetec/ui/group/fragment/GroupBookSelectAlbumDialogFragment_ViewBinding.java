/*
 * ButterKnife view binding for the album dialog: the constructor finds each annotated view in the
 * inflated layout and stores it in the fragment's fields, and unbind sets them back to null.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupBookSelectAlbumDialogFragment_ViewBinding implements Unbinder {
  private GroupBookSelectAlbumDialogFragment target;

  public GroupBookSelectAlbumDialogFragment_ViewBinding(GroupBookSelectAlbumDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout mismatch fails at bind time rather than later.
    target.tvAlbumLabel = Utils.findRequiredViewAsType(source, R.id.tv_album_label, "field 'tvAlbumLabel'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBookSelectAlbumDialogFragment target = this.target;
    // Unbinding works only once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its view is destroyed.
    target.tvAlbumLabel = null;
    target.ivClose = null;
    target.rvAlbums = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvEmpty = null;
  }
}
