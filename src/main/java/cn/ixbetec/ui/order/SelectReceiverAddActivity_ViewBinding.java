/*
 * Binds SelectReceiverAddActivity's state view, list and toolbar to views in its layout, each
 * looked up as required, and clears all three in unbind.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class SelectReceiverAddActivity_ViewBinding implements Unbinder {

	private SelectReceiverAddActivity target;

	public SelectReceiverAddActivity_ViewBinding(SelectReceiverAddActivity target, View source) {
		this.target = target;
		target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'listView'", ListView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		SelectReceiverAddActivity target = this.target;
		// The target is nulled on the first unbind, so a second call throws instead of clearing
		// the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mStateView = null;
		target.listView = null;
		target.toolbar = null;
	}
}
