/*
 * Wires the avatar view and the two text fields of the member-selection view holder to views found
 * by id, and clears them on unbind. Lookups all happen in the constructor. Unbind may run only
 * once, since a second call finds no target and throws.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.views.GroupSelectUserView;

public class GroupBookSelectUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupBookSelectUserAdapter.ViewHolder target;

  public GroupBookSelectUserAdapter$ViewHolder_ViewBinding(GroupBookSelectUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a
    // GroupSelectUserView.
    target.viewUser = Utils.findRequiredViewAsType(source, R.id.view_user, "field 'viewUser'", GroupSelectUserView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBookSelectUserAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewUser = null;
    target.tvUserName = null;
    target.tvPhotoCount = null;
  }
}
