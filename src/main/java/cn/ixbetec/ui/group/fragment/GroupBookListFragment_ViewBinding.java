/*
 * ButterKnife binding that first lets the base list binding bind its views, then binds the empty
 * layout and the publish text. Unbind nulls these two fields before delegating to the base class's
 * unbind.
 */
package cn.ixbetec.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.mine.fragments.MineBookListFragment_ViewBinding;

public class GroupBookListFragment_ViewBinding extends MineBookListFragment_ViewBinding {
  private GroupBookListFragment target;

  public GroupBookListFragment_ViewBinding(GroupBookListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBookListFragment target = this.target;
    // A second unbind throws here, before the base class's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.tvPublish = null;

    super.unbind();
  }
}
