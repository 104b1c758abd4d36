/*
 * Connects StartRecordActivity's toolbar field to its layout view and clears it in unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class StartRecordActivity_ViewBinding implements Unbinder {
    private StartRecordActivity target;

    public StartRecordActivity_ViewBinding(StartRecordActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        StartRecordActivity target = this.target;
        // Clearing target means a second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
