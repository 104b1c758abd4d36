/*
 * Looks up the required recycler view by its id in the given source and casts it into the color
 * fragment's mBgColorRecyclerView field. The id and field name go into the lookup's failure
 * message. Unbind sets that field back to null.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class BookBgColorFragment$$ViewBinder<T extends cn.ixbetec.fragments.BookBgColorFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mBgColorRecyclerView, "field 'mBgColorRecyclerView'");
        target.mBgColorRecyclerView = finder.castView(view, R.id.mBgColorRecyclerView, "field 'mBgColorRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mBgColorRecyclerView = null;
    }
}
