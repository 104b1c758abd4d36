/*
 * Connects the RecyclerView and ProgressBar of MyTimeSelectorActivity to its fields by resource
 * id, and clears them in unbind.
 */
package cn.ixbetec.ui.myworks.mytime;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class MyTimeSelectorActivity_ViewBinding implements Unbinder {
  private MyTimeSelectorActivity target;

  public MyTimeSelectorActivity_ViewBinding(MyTimeSelectorActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyTimeSelectorActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.pb = null;
  }
}
