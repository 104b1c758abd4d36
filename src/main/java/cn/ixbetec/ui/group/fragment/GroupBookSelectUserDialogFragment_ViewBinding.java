/*
 * ButterKnife binding for the member dialog: finds the five annotated views in the inflated layout
 * and assigns them to the fragment, then clears them on unbind.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupBookSelectUserDialogFragment_ViewBinding implements Unbinder {
  private GroupBookSelectUserDialogFragment target;

  public GroupBookSelectUserDialogFragment_ViewBinding(GroupBookSelectUserDialogFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of a different type throws here, and the message names the field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBookSelectUserDialogFragment target = this.target;
    // Only the first unbind succeeds, because the target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvUsers = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvEmpty = null;
  }
}
