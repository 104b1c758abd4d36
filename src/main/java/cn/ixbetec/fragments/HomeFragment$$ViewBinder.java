/*
 * Binds the three view fields of a HomeFragment to views looked up by numeric id in the given
 * source, and clears them on unbind.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast repeats the same id, and the quoted text names the field in
        // ButterKnife's error when a required view is absent.
        view = finder.findRequiredView(source, 2131624131, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131624131, "field 'recyclerView'");
        view = finder.findRequiredView(source, 2131624741, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, 2131624741, "field 'refreshLayout'");
        view = finder.findRequiredView(source, 2131624124, "field 'stateView'");
        target.stateView = finder.castView(view, 2131624124, "field 'stateView'");
    }

    /**
     * Nulls every bound field so the fragment stops referencing the views.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateView = null;
    }
}
