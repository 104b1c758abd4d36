/*
 * Looks up four views of an account row by id and stores each, cast to its field's type, in
 * AccountManageAdapter.ViewHolder: the avatar, the login marker, the name and the row container.
 * Unbind clears all four fields again.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class AccountManageAdapter$ViewHolder$$ViewBinder<T extends AccountManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a row layout missing any of these ids fails binding with a
        // message naming the field.
        view = finder.findRequiredView(source, R.id.mAccountManageAvator, "field 'mAccountManageAvator'");
        target.mAccountManageAvator = finder.castView(view, R.id.mAccountManageAvator, "field 'mAccountManageAvator'");
        view = finder.findRequiredView(source, R.id.mAccountManageLogintag, "field 'mAccountManageLogintag'");
        target.mAccountManageLogintag = finder.castView(view, R.id.mAccountManageLogintag, "field 'mAccountManageLogintag'");
        view = finder.findRequiredView(source, R.id.mAccountManageName, "field 'mAccountManageName'");
        target.mAccountManageName = finder.castView(view, R.id.mAccountManageName, "field 'mAccountManageName'");
        view = finder.findRequiredView(source, R.id.mAccountManageMain, "field 'mAccountManageMain'");
        target.mAccountManageMain = finder.castView(view, R.id.mAccountManageMain, "field 'mAccountManageMain'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the holder's references to the row's views.
        target.mAccountManageAvator = null;
        target.mAccountManageLogintag = null;
        target.mAccountManageName = null;
        target.mAccountManageMain = null;
    }
}
