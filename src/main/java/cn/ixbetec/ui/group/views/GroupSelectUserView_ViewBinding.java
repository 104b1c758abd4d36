/*
 * Binds the avatar and check icon of a GroupSelectUserView from a source hierarchy, failing if
 * either id is absent or has the wrong type. unbind nulls both fields.
 */
package cn.ixbetec.ui.group.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupSelectUserView_ViewBinding implements Unbinder {
  private GroupSelectUserView target;

  public GroupSelectUserView_ViewBinding(GroupSelectUserView target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupSelectUserView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.ivCheck = null;
  }
}
