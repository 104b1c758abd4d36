/*
 * Binds GuessLikeFragment's list, refresh layout and state view from its inflated layout, and
 * clears those references again when unbound.
 */
package cn.ixbetec.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class GuessLikeFragment_ViewBinding implements Unbinder {
    private GuessLikeFragment target;

    @UiThread
    public GuessLikeFragment_ViewBinding(GuessLikeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three views.
        target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    }

    @Override
    public void unbind() {
        GuessLikeFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshList = null;
        target.mPtrLayout = null;
        target.mStateView = null;
    }
}
