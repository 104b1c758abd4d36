/*
 * ButterKnife binding that assigns the dialog's three option texts and root layout from the
 * inflated view. It fails on a missing id or a wrong view type, and nulls all four fields on
 * unbind.
 */
package cn.ixbetec.ui.group.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupBookContentTypeDialogFragment_ViewBinding implements Unbinder {
  private GroupBookContentTypeDialogFragment target;

  public GroupBookContentTypeDialogFragment_ViewBinding(GroupBookContentTypeDialogFragment target,
      View source) {
    this.target = target;

    target.tvTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_type_time, "field 'tvTypeTime'", TextView.class);
    target.tvTypeUser = Utils.findRequiredViewAsType(source, R.id.tv_type_user, "field 'tvTypeUser'", TextView.class);
    target.tvTypeAlbum = Utils.findRequiredViewAsType(source, R.id.tv_type_album, "field 'tvTypeAlbum'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupBookContentTypeDialogFragment target = this.target;
    // target is cleared by the first unbind, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTime = null;
    target.tvTypeUser = null;
    target.tvTypeAlbum = null;
    target.rlRoot = null;
  }
}
