/*
 * Links the llGroupbuying field of GroupBuyingView to the ll_groupbuying child of a source view.
 * unbind drops the target reference before it clears the field, so a second unbind call throws.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupBuyingView_ViewBinding implements Unbinder {
  private GroupBuyingView target;

  public GroupBuyingView_ViewBinding(GroupBuyingView target, View source) {
    this.target = target;

    // Throws if source has no child with this id, or if that child is not a LinearLayout.
    target.llGroupbuying = Utils.findRequiredViewAsType(source, R.id.ll_groupbuying, "field 'llGroupbuying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroupbuying = null;
  }
}
