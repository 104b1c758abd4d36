/*
 * Looks up the avatar, name, number, appreciate and divider views of the default contact row,
 * stores them in the holder, and releases all five on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PhoneContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; later unbind calls throw at the check.
   */
  private PhoneContractAdapter.ViewHolder target;

  public PhoneContractAdapter$ViewHolder_ViewBinding(PhoneContractAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws when the ID is missing or the view class does not match.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_contract_avatar, "field 'avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tv_number'", TextView.class);
    target.tv_appreciate = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'tv_appreciate'", TextView.class);
    // The divider is found as a plain View with no class check, so any view type is accepted for
    // this ID.
    target.divider = Utils.findRequiredView(source, R.id.divider_view, "field 'divider'");
  }

  @Override
  public void unbind() {
    PhoneContractAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_appreciate = null;
    target.divider = null;
  }
}
