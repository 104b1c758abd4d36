/*
 * Connects SelectCircleAddressActivity's four annotated fields to views: the constructor finds
 * each view by id in source and assigns it, and unbind clears them.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectCircleAddressActivity_ViewBinding implements Unbinder {

  private SelectCircleAddressActivity target;

  public SelectCircleAddressActivity_ViewBinding(SelectCircleAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editSearchAddress = Utils.findRequiredViewAsType(source, R.id.edit_search_address, "field 'editSearchAddress'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCircleAddressActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editSearchAddress = null;
    target.btnSearch = null;
    target.recyclerView = null;

    this.target = null;
  }
}
