/*
 * Attaches the three views of an admire row to an AddAdmireViewHolder by resource id, and detaches
 * them again. The constructor looks each view up in the given source view, and unbind clears both
 * the holder's fields and this binding's own reference.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddAdmireAdapter$AddAdmireViewHolder_ViewBinding implements Unbinder {
  private AddAdmireAdapter.AddAdmireViewHolder target;

  public AddAdmireAdapter$AddAdmireViewHolder_ViewBinding(AddAdmireAdapter.AddAdmireViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another class. The
    // quoted field name identifies the failing field in that message.
    target.ivAdmireHead = Utils.findRequiredViewAsType(source, R.id.iv_admire_head, "field 'ivAdmireHead'", ImageView.class);
    target.tvAdmireName = Utils.findRequiredViewAsType(source, R.id.tv_admire_name, "field 'tvAdmireName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddAdmireAdapter.AddAdmireViewHolder target = this.target;
    // A binding can be cleared only once. A second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdmireHead = null;
    target.tvAdmireName = null;
    target.ivDelete = null;
  }
}
