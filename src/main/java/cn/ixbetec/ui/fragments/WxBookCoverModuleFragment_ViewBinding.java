/*
 * ButterKnife binding that sets the fragment's list view from the layout and clears it again on
 * unbind.
 */
package cn.ixbetec.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WxBookCoverModuleFragment_ViewBinding implements Unbinder {
  private WxBookCoverModuleFragment target;

  public WxBookCoverModuleFragment_ViewBinding(WxBookCoverModuleFragment target, View source) {
    this.target = target;

    target.mModuleRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookcreateone_modulelist, "field 'mModuleRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WxBookCoverModuleFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleRecyclerView = null;
  }
}
