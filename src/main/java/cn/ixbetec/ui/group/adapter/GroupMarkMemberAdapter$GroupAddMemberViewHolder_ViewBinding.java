/*
 * Binds the add-member icon of the trailing add row holder by id and clears it on unbind. Unbind
 * may be called only once, since a second call finds the target already released and throws.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupMarkMemberAdapter$GroupAddMemberViewHolder_ViewBinding implements Unbinder {
  private GroupMarkMemberAdapter.GroupAddMemberViewHolder target;

  public GroupMarkMemberAdapter$GroupAddMemberViewHolder_ViewBinding(GroupMarkMemberAdapter.GroupAddMemberViewHolder target,
      View source) {
    this.target = target;

    // Throws if the add-row layout lacks this id or the view there is not an ImageView.
    target.ivAddMember = Utils.findRequiredViewAsType(source, R.id.iv_add_member, "field 'ivAddMember'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupMarkMemberAdapter.GroupAddMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddMember = null;
  }
}
