/*
 * Fills the sheet fragment's tvClose and recyclerView from the inflated sheet layout, failing if
 * either is absent, and sets both back to null on unbind. The fragment keeps this Unbinder and
 * calls unbind from onDestroyView.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.support.views.IconText;

public class SelectBookTypeSheetFragment_ViewBinding implements Unbinder {
  private SelectBookTypeSheetFragment target;

  public SelectBookTypeSheetFragment_ViewBinding(SelectBookTypeSheetFragment target,
      View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", IconText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBookTypeSheetFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.recyclerView = null;
  }
}
