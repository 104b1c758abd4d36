/*
 * Binds the name and value text views of a GroupProfileAdapter row holder by resource id and
 * clears both on unbind. A lookup throws if either view is missing or of another type, and unbind
 * throws if called twice.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupProfileAdapter.ViewHolder target;

  public GroupProfileAdapter$ViewHolder_ViewBinding(GroupProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_profile_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupProfileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
  }
}
