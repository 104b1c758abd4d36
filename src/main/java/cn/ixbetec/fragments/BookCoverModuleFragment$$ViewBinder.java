/*
 * Binds the view with id mBgColorRecyclerView into the template fragment's mModuleRecyclerView
 * field, so it reads the same id the color picker uses. Unbind sets the field to null.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class BookCoverModuleFragment$$ViewBinder<T extends cn.ixbetec.fragments.BookCoverModuleFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mBgColorRecyclerView, "field 'mModuleRecyclerView'");
        target.mModuleRecyclerView = finder.castView(view, R.id.mBgColorRecyclerView, "field 'mModuleRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mModuleRecyclerView = null;
    }
}
