/*
 * Generated ButterKnife binding. The constructor finds the content RecyclerView in the inflated
 * view and assigns it to the fragment, failing if the id is missing or has another type. unbind
 * clears that field.
 */
package cn.ixbetec.ui.circle.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleTimesFacesFragment_ViewBinding implements Unbinder {
    private CircleTimesFacesFragment target;

    public CircleTimesFacesFragment_ViewBinding(CircleTimesFacesFragment target,
                                                View source) {
        this.target = target;

        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleTimesFacesFragment target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentRecyclerView = null;
    }
}
