/*
 * Assigns the activity's recyclerView from the source view, failing if it is absent, and nulls it
 * on unbind, which throws if called a second time.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectBookTypeActivity_ViewBinding implements Unbinder {
  private SelectBookTypeActivity target;

  public SelectBookTypeActivity_ViewBinding(SelectBookTypeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBookTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field ends the activity's hold on the RecyclerView once its views are released.
    target.recyclerView = null;
  }
}
