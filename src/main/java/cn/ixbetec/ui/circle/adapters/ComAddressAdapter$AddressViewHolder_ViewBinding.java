/*
 * Connects the three fields of ComAddressAdapter.AddressViewHolder to views in a row layout: the
 * name and detail TextViews and the selection ImageView. Each is looked up by id and must exist
 * with the expected type. unbind clears all three fields.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ComAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private ComAddressAdapter.AddressViewHolder target;

  public ComAddressAdapter$AddressViewHolder_ViewBinding(
      ComAddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.ivComSelectTag = Utils.findRequiredViewAsType(source, R.id.iv_com_select_tag, "field 'ivComSelectTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComAddressAdapter.AddressViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.ivComSelectTag = null;
  }
}
