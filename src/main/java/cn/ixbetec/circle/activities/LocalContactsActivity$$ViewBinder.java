/*
 * Copies nine views from LocalContactsActivity's layout into the activity's fields and connects
 * the finish button's clicks to clickBtnFinish. unbind nulls the same nine fields, so the activity
 * stops holding those views once teardown unbinds it.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.R;

public class LocalContactsActivity$$ViewBinder<T extends LocalContactsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, citing the quoted field name, when the id is missing from the
        // source. castView fails the same way when the view does not match the field's type, so a
        // layout change is reported here by field name.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.editSearchAddress = finder.castView((View) finder.findRequiredView(source, R.id.edit_search_address, "field 'editSearchAddress'"), R.id.edit_search_address, "field 'editSearchAddress'");
        target.appbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'"), R.id.appbar_layout, "field 'appbarLayout'");
        target.ptrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptrLayout, "field 'ptrLayout'"), R.id.ptrLayout, "field 'ptrLayout'");
        target.lvContact = finder.castView((View) finder.findRequiredView(source, R.id.lvContact, "field 'lvContact'"), R.id.lvContact, "field 'lvContact'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        View view;
        // The button is looked up once and used for both the field and the click listener. The
        // description names both bindings, so a missing id reports each of them.
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'clickBtnFinish'");
        target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so a double tap does not run clickBtnFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnFinish();
            }
        });
        target.llEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.ll_emptyView, "field 'llEmptyView'"), R.id.ll_emptyView, "field 'llEmptyView'");
        target.llSelectedContacts = finder.castView((View) finder.findRequiredView(source, R.id.ll_selected_contacts, "field 'llSelectedContacts'"), R.id.ll_selected_contacts, "field 'llSelectedContacts'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener set in bind stays attached to the button view.
        target.toolbar = null;
        target.editSearchAddress = null;
        target.appbarLayout = null;
        target.ptrLayout = null;
        target.lvContact = null;
        target.recyclerView = null;
        target.btnFinish = null;
        target.llEmptyView = null;
        target.llSelectedContacts = null;
    }
}
