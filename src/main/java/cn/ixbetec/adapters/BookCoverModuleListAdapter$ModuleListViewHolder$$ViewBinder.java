/*
 * Wires the cover-template holder's mCoverImageView to the R.id.iv_cover view found in the row,
 * and sets the field back to null on unbind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class BookCoverModuleListAdapter$ModuleListViewHolder$$ViewBinder<T extends BookCoverModuleListAdapter$ModuleListViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        View view;
        // The lookup fails, naming the quoted field, if the row layout has no iv_cover view.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverImageView'");
        target.mCoverImageView = finder.castView(view, R.id.iv_cover, "field 'mCoverImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mCoverImageView = null;
    }
}
