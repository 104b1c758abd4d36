/*
 * Binds the single card view field of the group list holder by id, and clears it on unbind. Unbind
 * works once; a second call throws because the target is gone.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.views.GroupCardView;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder target;

  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no GroupCardView under this id.
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", GroupCardView.class);
  }

  @Override
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupView = null;
  }
}
