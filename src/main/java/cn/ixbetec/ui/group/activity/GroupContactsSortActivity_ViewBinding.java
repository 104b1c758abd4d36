/*
 * Binds the sort screen's six views to the activity's fields by id and type, and clears them on
 * unbind. Each lookup is required, so a layout that lacks an id, or holds the wrong view type,
 * fails at bind time with the field name in the message. Only the ViewStub itself is bound, not
 * what it inflates; the activity finds that by its own id.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupContactsSortActivity_ViewBinding implements Unbinder {
  private GroupContactsSortActivity target;

  public GroupContactsSortActivity_ViewBinding(GroupContactsSortActivity target, View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_contacts_sort, "field 'tvSort'", TextView.class);
    target.ivSortDown = Utils.findRequiredViewAsType(source, R.id.iv_contacts_sort_down, "field 'ivSortDown'", ImageView.class);
    target.ivSortUp = Utils.findRequiredViewAsType(source, R.id.iv_contacts_sort_up, "field 'ivSortUp'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_contacts_order, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts_sort, "field 'recyclerView'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub_sort, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    GroupContactsSortActivity target = this.target;
    // unbind works only once: target is nulled before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.ivSortDown = null;
    target.ivSortUp = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.viewStub = null;
  }
}
