/*
 * Binds the three views the fragment marks with BindView. The constructor looks each one up by id
 * in source and assigns it to the fragment, and the lookup fails if the view is missing or of
 * another type. unbind sets them back to null.
 */
package cn.ixbetec.ui.book.fragments.timebook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class ChosenBookListFragment_ViewBinding implements Unbinder {

    private ChosenBookListFragment target;

    public ChosenBookListFragment_ViewBinding(ChosenBookListFragment target, View source) {
        this.target = target;
        target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    }

    @Override
    public void unbind() {
        ChosenBookListFragment target = this.target;
        // target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPullRefreshList = null;
        target.mPtrLayout = null;
        target.mStateView = null;
    }
}
