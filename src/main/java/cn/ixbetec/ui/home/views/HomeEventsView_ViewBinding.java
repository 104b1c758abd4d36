/*
 * Generated ButterKnife binding for HomeEventsView: the constructor looks up the RecyclerView in
 * the inflated layout and assigns it to the target's field, and unbind clears that field again.
 */
package cn.ixbetec.ui.home.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class HomeEventsView_ViewBinding implements Unbinder {
    private HomeEventsView target;

    public HomeEventsView_ViewBinding(HomeEventsView target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeEventsView target = this.target;
        // A second unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
