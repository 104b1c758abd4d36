/*
 * Binds a group title row holder to its title text and its select-all check box, and clears both
 * again on unbind. Each lookup is required, so the constructor fails if the layout lacks either
 * id.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupSelectPhotoAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private GroupSelectPhotoAdapter.TitleViewHolder target;

  public GroupSelectPhotoAdapter$TitleViewHolder_ViewBinding(GroupSelectPhotoAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbAllSel = Utils.findRequiredViewAsType(source, R.id.cb_all_sel, "field 'cbAllSel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GroupSelectPhotoAdapter.TitleViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbAllSel = null;
  }
}
