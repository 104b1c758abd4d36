/*
 * Fills SelectRegionActivity's list and toolbar fields from an inflated view and clears them on
 * unbind. A missing or wrongly typed id makes the constructor fail, and a second unbind throws
 * because target is already null.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    this.target = target;

    target.mRegionListView = Utils.findRequiredViewAsType(source, R.id.region_list, "field 'mRegionListView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegionListView = null;
    target.toolbar = null;
  }
}
