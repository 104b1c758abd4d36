/*
 * Finds the fragment's RecyclerView in its inflated view and later clears it again.
 */
package cn.ixbetec.ui.selectPhoto.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupEditPhotoFragment_ViewBinding implements Unbinder {
  private GroupEditPhotoFragment target;

  public GroupEditPhotoFragment_ViewBinding(GroupEditPhotoFragment target, View source) {
    this.target = target;

    // Looks up rv_list and casts it; the field name appears in the error raised if the view is
    // missing or of another type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupEditPhotoFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
