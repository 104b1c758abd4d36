/*
 * Connects the single waveView field of ComCategoryAdapter.CategoryHolder to the ImageView with id
 * waveView, which must exist with that type. unbind clears it.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ComCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private ComCategoryAdapter.CategoryHolder target;

  public ComCategoryAdapter$CategoryHolder_ViewBinding(ComCategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComCategoryAdapter.CategoryHolder target = this.target;
    // A repeated unbind throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
  }
}
