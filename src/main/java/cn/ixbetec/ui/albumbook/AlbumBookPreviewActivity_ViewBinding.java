/*
 * Binds eleven views of the album book preview screen from a root view into
 * AlbumBookPreviewActivity's fields, and nulls them all in unbind. Every lookup is required: an
 * absent id or a view of a different class makes construction throw, naming the field. The layout
 * must therefore contain each id listed here.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AlbumBookPreviewActivity_ViewBinding implements Unbinder {
  private AlbumBookPreviewActivity target;

  public AlbumBookPreviewActivity_ViewBinding(AlbumBookPreviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    // ivBookCover is a plain ImageView here, while the create-book binding asks for a
    // RatioImageView under the same id name. Each activity's field type must match its own layout.
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
    target.tvApplyShare = Utils.findRequiredViewAsType(source, R.id.tv_apply_share, "field 'tvApplyShare'", TextView.class);
    target.tvApplyPrint = Utils.findRequiredViewAsType(source, R.id.tv_apply_print, "field 'tvApplyPrint'", TextView.class);
    target.mTvAddPicture = Utils.findRequiredViewAsType(source, R.id.tv_add_picture, "field 'mTvAddPicture'", TextView.class);
    target.tvBookEdit = Utils.findRequiredViewAsType(source, R.id.tv_book_edit, "field 'tvBookEdit'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The field imageView is filled from the gosh_cover id, so renaming either side must keep this
    // pairing.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gosh_cover, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumBookPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of silently
    // succeeding.
    this.target = null;

    target.toolbar = null;
    target.tvBookName = null;
    target.ivBookCover = null;
    target.tvApplyShare = null;
    target.tvApplyPrint = null;
    target.mTvAddPicture = null;
    target.tvBookEdit = null;
    target.stateView = null;
    target.ivRight = null;
    target.llMain = null;
    target.imageView = null;
  }
}
