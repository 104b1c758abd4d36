/*
 * Wires a PicFromTimeAdapter.ViewHolder's title and grid fields to views found in its row, and
 * clears them on unbind; a second unbind finds the target already null and throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

public class PicFromTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicFromTimeAdapter.ViewHolder target;

  public PicFromTimeAdapter$ViewHolder_ViewBinding(PicFromTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no view with this id or that view is of the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.timepic_item_title, "field 'title'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.timepic_item_grid, "field 'grid'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    PicFromTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.grid = null;
  }
}
