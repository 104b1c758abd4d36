/*
 * Looks up the avatar, name and phone views of a CircleMemberListAdapter contact row by id and
 * stores them in the holder. It throws if any view is missing or of another type. On unbind it
 * nulls them, so the holder no longer keeps the views.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleMemberListAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
  private CircleMemberListAdapter.ContainerViewHolder target;

  public CircleMemberListAdapter$ContainerViewHolder_ViewBinding(
      CircleMemberListAdapter.ContainerViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleMemberListAdapter.ContainerViewHolder target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
