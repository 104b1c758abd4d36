/*
 * Binds the address-add screen's fields to their views. The constructor finds each required view
 * by ID under the source view and assigns it to the matching field on the target activity. unbind
 * sets those same fields back to null and may be called only once.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type, and uses
    // the quoted field text in the error message.
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.add_region_tv, "field 'mRegion'", TextView.class);
    target.mReceiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name_et, "field 'mReceiverName'", EditText.class);
    target.mReceiverPhone = Utils.findRequiredViewAsType(source, R.id.receiver_phone_et, "field 'mReceiverPhone'", EditText.class);
    target.mAddDetail = Utils.findRequiredViewAsType(source, R.id.address_detail_et, "field 'mAddDetail'", EditText.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields means any later call is detected as a
    // repeat.
    this.target = null;

    // Nulling every field drops the activity's references to these views.
    target.mRegion = null;
    target.mReceiverName = null;
    target.mReceiverPhone = null;
    target.mAddDetail = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
