/*
 * Binds AddSpecialAdmireActivity's tbToolbar and recyclerView from a root view and releases them
 * in unbind. Each lookup throws if its id is missing or the view has another type. unbind nulls
 * target before the fields, so a second call throws IllegalStateException.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddSpecialAdmireActivity_ViewBinding implements Unbinder {
  private AddSpecialAdmireActivity target;

  public AddSpecialAdmireActivity_ViewBinding(AddSpecialAdmireActivity target, View source) {
    this.target = target;

    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddSpecialAdmireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.recyclerView = null;
  }
}
