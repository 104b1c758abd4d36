/*
 * Fills the six view fields of a CircleTimesActivity from its inflated layout and clears them on
 * unbind. Each lookup is by resource id under the source view, cast to the field's declared type.
 * unbind can run once; a second call throws.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CircleTimesActivity_ViewBinding implements Unbinder {
    private CircleTimesActivity target;

    /**
     * Every view is required: a missing id or wrong view type makes findRequiredViewAsType throw,
     * with the quoted field name in its message.
     */
    public CircleTimesActivity_ViewBinding(CircleTimesActivity target, View source) {
        this.target = target;

        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", ImageButton.class);
    }

    @Override
    public void unbind() {
        CircleTimesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as spent before the fields are nulled, so
        // a repeated unbind fails at the check above.
        this.target = null;

        target.tvCategory = null;
        target.toolbar = null;
        target.contentRecyclerView = null;
        target.stateView = null;
        target.swipeRefreshLayout = null;
        target.btnPublish = null;
    }
}
