/*
 * ButterKnife binding that fills the four bound fields of GroupDataEmptyView from source and nulls
 * them in unbind. Each lookup throws if its id is absent or has another view type, and unbind
 * throws on a second call.
 */
package cn.ixbetec.ui.group.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupDataEmptyView_ViewBinding implements Unbinder {
  private GroupDataEmptyView target;

  public GroupDataEmptyView_ViewBinding(GroupDataEmptyView target, View source) {
    this.target = target;

    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupDataEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyInfo = null;
    target.tvNext = null;
    target.rlEmpty = null;
    target.ivBg = null;
  }
}
