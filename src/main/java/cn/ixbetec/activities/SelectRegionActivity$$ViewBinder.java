/*
 * Fills a SelectRegionActivity's list and toolbar fields from the layout by id, and unbind sets
 * both back to null. Each view is required, so bind fails if either id is missing or the view has
 * the wrong type.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class SelectRegionActivity$$ViewBinder<T extends SelectRegionActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.region_list_view, "field 'mRegionListView'");
        target.mRegionListView = finder.castView(view, R.id.region_list_view, "field 'mRegionListView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mRegionListView = null;
        target.toolbar = null;
    }
}
