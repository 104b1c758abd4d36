/*
 * Binds the single image view of a GroupMemberCircledAdapter holder by id and clears it on unbind.
 * A missing or mistyped view throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupMemberCircledAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberCircledAdapter.ViewHolder target;

  public GroupMemberCircledAdapter$ViewHolder_ViewBinding(GroupMemberCircledAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_circled, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupMemberCircledAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
