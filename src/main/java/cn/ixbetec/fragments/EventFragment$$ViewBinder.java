/*
 * Binds and releases the three view fields of EventFragment. bind finds each view in source by its
 * numeric id with findRequiredView, which fails when that view is absent, casts it to the field's
 * type and assigns it. unbind nulls all three so the fragment keeps no view references.
 */
package cn.ixbetec.fragments;

import butterknife.ButterKnife;

public class EventFragment$$ViewBinder<T extends EventFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        fragment.mPullRefreshList = finder.castView(finder.findRequiredView(source, 2131624164,
                "field 'mPullRefreshList'"), 2131624164, "field 'mPullRefreshList'");
        fragment.mPtrLayout = finder.castView(finder.findRequiredView(source, 2131624161,
                "field 'mPtrLayout'"), 2131624161, "field 'mPtrLayout'");
        fragment.mStateView = finder.castView(finder.findRequiredView(source, 2131624124,
                "field 'mStateView'"), 2131624124, "field 'mStateView'");
    }

    @Override
    public void unbind(T fragment) {
        fragment.mPullRefreshList = null;
        fragment.mPtrLayout = null;
        fragment.mStateView = null;
    }
}
