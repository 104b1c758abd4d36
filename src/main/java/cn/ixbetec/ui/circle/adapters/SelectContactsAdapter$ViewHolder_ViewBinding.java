/*
 * Fills a SelectContactsAdapter.ViewHolder with its image, count and title views found by id in
 * the item view, and nulls those three fields on unbind.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectContactsAdapter.ViewHolder target;

  public SelectContactsAdapter$ViewHolder_ViewBinding(SelectContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Each lookup throws with the field name when the id is missing or the view type differs, so
    // item_select_face must contain all three.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectContactsAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvCount = null;
    target.tvTitle = null;
  }
}
