/*
 * Copies the toolbar, search field, search button and recycler view of
 * SelectCircleAddressActivity's layout into its fields, and unbind sets those four fields back to
 * null. No click listeners are wired here.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class SelectCircleAddressActivity$$ViewBinder<T extends SelectCircleAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws, naming the quoted field, if the id is missing or the view does not
        // match the field's type.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.editSearchAddress = finder.castView((View) finder.findRequiredView(source, R.id.edit_search_address, "field 'editSearchAddress'"), R.id.edit_search_address, "field 'editSearchAddress'");
        target.btnSearch = finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.editSearchAddress = null;
        target.btnSearch = null;
        target.recyclerView = null;
    }
}
