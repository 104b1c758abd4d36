/*
 * Binds the four views of an album row to the row holder and releases them in unbind: the collapse
 * icon, the "more" text, the photo grid and the trailing placeholder. unbind works once; a
 * repeated call throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QQPhotoBookSelectPhotoStickyHeaderAdapter.ViewHolder target;

  public QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder_ViewBinding(QQPhotoBookSelectPhotoStickyHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUp = Utils.findRequiredViewAsType(source, R.id.item_select_photo_iv_up, "field 'ivUp'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.item_select_photo_tv_more, "field 'tvMore'", TextView.class);
    // The layout must hold a NoScrollGridView under this id, otherwise the typed lookup fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.item_select_photo_gridView, "field 'gridView'", NoScrollGridView.class);
    // The placeholder is looked up without a type check. The adapter only changes its visibility.
    target.placeholderView = Utils.findRequiredView(source, R.id.item_select_photo_placeholder_view, "field 'placeholderView'");
  }

  @Override
  public void unbind() {
    QQPhotoBookSelectPhotoStickyHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.tvMore = null;
    target.gridView = null;
    target.placeholderView = null;
  }
}
