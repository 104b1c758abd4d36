/*
 * Fills SearchCircleFragment's list, state view and pull-to-refresh layout from the inflated view,
 * and clears them again on reset.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class SearchCircleFragment$$ViewInjector<T extends cn.ixbetec.fragments.SearchCircleFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two calls with the same resource id and field label: finder.a on the
        // source, then castView on that result, whose value is stored in the target.
        view = finder.a(source, 2131689702, "field 'mPullRefreshList'");
        target.mPullRefreshList = finder.castView(view, 2131689702, "field 'mPullRefreshList'");
        view = finder.a(source, 2131689648, "field 'mStateView'");
        target.mStateView = finder.castView(view, 2131689648, "field 'mStateView'");
        view = finder.a(source, 2131689700, "field 'mPtrLayout'");
        target.mPtrLayout = finder.castView(view, 2131689700, "field 'mPtrLayout'");
    }

    /**
     * Nulls exactly the three fields that inject set.
     */
    @Override public void reset(T target) {
        target.mPullRefreshList = null;
        target.mStateView = null;
        target.mPtrLayout = null;
    }
}
