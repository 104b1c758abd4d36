/*
 * Connects the tvSettingInfo field of ContactCheckedAdapter.SettingInfoHolder to the TextView with
 * id tv_setting_info, which must exist with that type. unbind clears it.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ContactCheckedAdapter$SettingInfoHolder_ViewBinding implements Unbinder {
  private ContactCheckedAdapter.SettingInfoHolder target;

  public ContactCheckedAdapter$SettingInfoHolder_ViewBinding(
      ContactCheckedAdapter.SettingInfoHolder target, View source) {
    this.target = target;

    target.tvSettingInfo = Utils.findRequiredViewAsType(source, R.id.tv_setting_info, "field 'tvSettingInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactCheckedAdapter.SettingInfoHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingInfo = null;
  }
}
