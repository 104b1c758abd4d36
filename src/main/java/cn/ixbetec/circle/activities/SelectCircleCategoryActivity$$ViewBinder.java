/*
 * Copies the toolbar and recycler view of SelectCircleCategoryActivity's layout into its fields;
 * unbind sets both back to null. findRequiredView and castView throw, naming the field, if a view
 * is missing or has the wrong type.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class SelectCircleCategoryActivity$$ViewBinder<T extends SelectCircleCategoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
    }
}
