/*
 * Binds the avatar, name and check box fields of the member row holder by id, and nulls them on
 * unbind. Every lookup happens in the constructor. Calling unbind a second time throws because the
 * target was already cleared.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMarkMemberAdapter$GroupMemberViewHolder_ViewBinding implements Unbinder {
  private GroupMarkMemberAdapter.GroupMemberViewHolder target;

  public GroupMarkMemberAdapter$GroupMemberViewHolder_ViewBinding(GroupMarkMemberAdapter.GroupMemberViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    // The field is named checkBox, but the layout id it is bound from is cb_checkbox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GroupMarkMemberAdapter.GroupMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvMemberName = null;
    target.checkBox = null;
  }
}
