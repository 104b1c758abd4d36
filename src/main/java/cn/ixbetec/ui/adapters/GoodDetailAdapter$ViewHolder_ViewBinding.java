/*
 * Binds GoodDetailAdapter.ViewHolder's avatar, name, time and row-container views by id and type.
 * unbind() sets them back to null. The holder reference is dropped on the first unbind(), so later
 * calls throw.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GoodDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodDetailAdapter.ViewHolder target;

  public GoodDetailAdapter$ViewHolder_ViewBinding(GoodDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id, or a view of the wrong type, fails here, when the
    // holder is created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a repeated unbind() reach the
    // "already cleared" branch.
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.rlMain = null;
  }
}
