/*
 * Connects the three fields of CircleTimePieceAdater.ViewHolder to views in a row layout. The
 * constructor looks up the sub-title EditText, the content TextView and the photo RecyclerView by
 * id, and requires each one to exist with the expected type. unbind then clears all three fields.
 */
package cn.ixbetec.ui.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleTimePieceAdater$ViewHolder_ViewBinding implements Unbinder {
  private CircleTimePieceAdater.ViewHolder target;

  public CircleTimePieceAdater$ViewHolder_ViewBinding(CircleTimePieceAdater.ViewHolder target,
      View source) {
    this.target = target;

    target.etSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'etSubTitle'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleTimePieceAdater.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target. The fields are then nulled so
    // the holder no longer points at the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubTitle = null;
    target.tvContent = null;
    target.rvPhotos = null;
  }
}
