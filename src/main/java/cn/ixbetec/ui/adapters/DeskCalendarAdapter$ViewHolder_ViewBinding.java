/*
 * Binds the single ivBg image of a DeskCalendarAdapter.ViewHolder and nulls it on unbind. A second
 * unbind throws IllegalStateException because target is already cleared.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class DeskCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeskCalendarAdapter.ViewHolder target;

  public DeskCalendarAdapter$ViewHolder_ViewBinding(DeskCalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no ivBg view, naming mIvBg in the message.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeskCalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
  }
}
