/*
 * Connects SplitPrintActivity's list, state view and toolbar fields to the views in its layout,
 * and clears them again in unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class SplitPrintActivity_ViewBinding implements Unbinder {
    private SplitPrintActivity target;

    public SplitPrintActivity_ViewBinding(SplitPrintActivity target, View source) {
        this.target = target;
        // Each lookup requires the view to exist and to have the given type, and the field name is
        // passed for the error message.
        target.splitLv = Utils.findRequiredViewAsType(source, R.id.lv_split, "field 'splitLv'", ListView.class);
        //指定stateView引用对应的View
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView
                .class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SplitPrintActivity target = this.target;
        // unbind may run only once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splitLv = null;
        target.mStateView = null;
        target.toolbar = null;
    }
}
