/*
 * Binds the group background screen's toolbar and background list from a root view into the
 * activity's fields, and clears both fields again on unbind.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupBgChangeActivity_ViewBinding implements Unbinder {
    private GroupBgChangeActivity target;

    public GroupBgChangeActivity_ViewBinding(GroupBgChangeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_change_bg, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupBgChangeActivity target = this.target;
        // A null target marks the binding as already released, so a second unbind fails here
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
