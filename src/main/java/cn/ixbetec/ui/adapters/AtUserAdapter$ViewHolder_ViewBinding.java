/*
 * Attaches the single name TextView of an at-user row to AtUserAdapter.ViewHolder, and clears it
 * on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AtUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AtUserAdapter.ViewHolder target;

  public AtUserAdapter$ViewHolder_ViewBinding(AtUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if the id is missing or is not a TextView.
    target.mAtUserName = Utils.findRequiredViewAsType(source, R.id.at_user_name, "field 'mAtUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    AtUserAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAtUserName = null;
  }
}
