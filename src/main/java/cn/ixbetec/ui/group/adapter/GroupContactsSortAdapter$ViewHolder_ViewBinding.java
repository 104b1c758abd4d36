/*
 * Binds the avatar, name, date and drag-handle fields of the sortable member row holder to views
 * found by id, and releases them on unbind. Every lookup runs in the constructor. A second unbind
 * throws because the target is already null.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupContactsSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupContactsSortAdapter.ViewHolder target;

  public GroupContactsSortAdapter$ViewHolder_ViewBinding(GroupContactsSortAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if this id is missing from the row layout or is not a CircleImageView.
    target.ivSortAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sort_avatar, "field 'ivSortAvatar'", CircleImageView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.tvSortDate = Utils.findRequiredViewAsType(source, R.id.tv_sort_date, "field 'tvSortDate'", TextView.class);
    // The handle view is required here even when sorting is off and the adapter hides it.
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and then nulls the target first, so any later unbind call hits the exception.
    GroupContactsSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSortAvatar = null;
    target.tvSortName = null;
    target.tvSortDate = null;
    target.ivSort = null;
  }
}
