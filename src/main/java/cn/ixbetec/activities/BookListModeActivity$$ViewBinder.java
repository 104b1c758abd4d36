/*
 * Fills the seven view fields of a BookListModeActivity and clears them again. bind looks up each
 * view in source by its numeric id with findRequiredView, which is also given a field description
 * for its error message. castView then converts the view to the field's declared type. unbind
 * drops every reference that bind set.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BookListModeActivity$$ViewBinder<T extends cn.ixbetec.activities.BookListModeActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // mVClockLine is declared as a plain View, so it is assigned without castView. Every other
        // field goes through castView to reach its own type.
        View view;
        view = finder.findRequiredView(source, 2131624120, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, 2131624120, "field 'mToolbar'");
        view = finder.findRequiredView(source, 2131624165, "field 'mVClockLine'");
        target.mVClockLine = view;
        view = finder.findRequiredView(source, 2131624166, "field 'mClockView'");
        target.mClockView = finder.castView(view, 2131624166, "field 'mClockView'");
        view = finder.findRequiredView(source, 2131624167, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, 2131624167, "field 'mTvTime'");
        view = finder.findRequiredView(source, 2131624168, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, 2131624168, "field 'mTvDate'");
        view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
        target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
        view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
        target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    }

    /**
     * Nulls exactly the fields set in bind, so the target holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mVClockLine = null;
        target.mClockView = null;
        target.mTvTime = null;
        target.mTvDate = null;
        target.mPullRefreshList = null;
        target.mPtrLayout = null;
    }
}
