/*
 * Looks up three required views by id: the book list, the swipe refresh layout and the state view.
 * Each is cast into the matching field of the circle time book fragment. If any is missing, the
 * lookup fails with that field's name. Unbind clears all three fields to null.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CircleTimeBookFragment$$ViewBinder<T extends cn.ixbetec.fragments.CircleTimeBookFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mPullRefreshList, "field 'mPullRefreshList'");
        target.mPullRefreshList = finder.castView(view, R.id.mPullRefreshList, "field 'mPullRefreshList'");
        view = finder.findRequiredView(source, R.id.mPtrLayout, "field 'mPtrLayout'");
        target.mPtrLayout = finder.castView(view, R.id.mPtrLayout, "field 'mPtrLayout'");
        view = finder.findRequiredView(source, R.id.mStateView, "field 'mStateView'");
        target.mStateView = finder.castView(view, R.id.mStateView, "field 'mStateView'");
    }

    /**
     * Clears the same three fields that bind set, so the fragment keeps no references to the
     * released views.
     */
    @Override public void unbind(T target) {
        target.mPullRefreshList = null;
        target.mPtrLayout = null;
        target.mStateView = null;
    }
}
