/*
 * Wires nine views of the album book creation screen from a root view into fields of
 * AlbumBookCreateBookActivity, and clears them again in unbind. The constructor must run once the
 * layout is in place, because every lookup is required. Unbind undoes the wiring and may be called
 * only once.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class AlbumBookCreateBookActivity_ViewBinding implements Unbinder {
  private AlbumBookCreateBookActivity target;

  public AlbumBookCreateBookActivity_ViewBinding(AlbumBookCreateBookActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source layout
    // or the view is not of the requested class. The layout and the field types must therefore
    // change together; rlBottom, for instance, must stay a LinearLayout despite its name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rlUploading = Utils.findRequiredViewAsType(source, R.id.rl_uploading, "field 'rlUploading'", RelativeLayout.class);
    target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_uploading, "field 'tvUploading'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlFailure = Utils.findRequiredViewAsType(source, R.id.rl_failure, "field 'rlFailure'", RelativeLayout.class);
    target.llBookRoot = Utils.findRequiredViewAsType(source, R.id.ll_book_root, "field 'llBookRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlbumBookCreateBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of nulling the
    // fields twice.
    this.target = null;

    target.toolbar = null;
    target.ivBookCover = null;
    target.tvBookName = null;
    target.tvRank = null;
    target.rlUploading = null;
    target.tvUploading = null;
    target.rlBottom = null;
    target.rlFailure = null;
    target.llBookRoot = null;
  }
}
