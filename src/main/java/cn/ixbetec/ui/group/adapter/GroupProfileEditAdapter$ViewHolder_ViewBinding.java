/*
 * Binds the name, value and clickable container views of a GroupProfileEditAdapter row holder and
 * clears them on unbind. The value field is bound to the tv_profile_phone id, so the layout must
 * hold a TextView under that id.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupProfileEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupProfileEditAdapter.ViewHolder target;

  public GroupProfileEditAdapter$ViewHolder_ViewBinding(GroupProfileEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_profile_phone, "field 'tvValue'", TextView.class);
    target.llProfileEdit = Utils.findRequiredViewAsType(source, R.id.ll_profile_edit, "field 'llProfileEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupProfileEditAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.llProfileEdit = null;
  }
}
