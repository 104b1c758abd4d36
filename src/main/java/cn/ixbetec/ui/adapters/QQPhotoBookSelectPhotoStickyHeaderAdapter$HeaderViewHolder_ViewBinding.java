/*
 * Wires the views of a sticky-header row to the holder's fields and releases them later. The
 * constructor looks up each of the seven views by id inside the row's root view and stores it in
 * the matching holder field. unbind nulls those same fields, and it can run only once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private QQPhotoBookSelectPhotoStickyHeaderAdapter.HeaderViewHolder target;

  public QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder_ViewBinding(QQPhotoBookSelectPhotoStickyHeaderAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id. It fails, naming the field, if the view is
    // missing or is not of the given class, so the header layout must contain all seven ids.
    target.llDateSelect = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_ll_date_selected, "field 'llDateSelect'", LinearLayout.class);
    target.ivDateSelect = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_iv_date_selected, "field 'ivDateSelect'", ImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_tv_createtime, "field 'tvCreateTime'", TextView.class);
    target.ivTimelineSelect = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_iv_timeline_selected, "field 'ivTimelineSelect'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_tv_albumName, "field 'tvAlbumName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_tv_count, "field 'tvCount'", TextView.class);
    target.tvEditAlbum = Utils.findRequiredViewAsType(source, R.id.item_select_photo_header_tv_editAlbum, "field 'tvEditAlbum'", TextView.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookSelectPhotoStickyHeaderAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running again.
    this.target = null;

    target.llDateSelect = null;
    target.ivDateSelect = null;
    target.tvCreateTime = null;
    target.ivTimelineSelect = null;
    target.tvAlbumName = null;
    target.tvCount = null;
    target.tvEditAlbum = null;
  }
}
