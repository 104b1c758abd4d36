/*
 * Connects the activity's view fields to views found from a source object, and releases them
 * again. inject makes one pair of finder calls per field, both with the same resource identifier
 * and a label naming the field, and stores the second call's result in the target. reset sets the
 * same twelve fields back to null, so the two methods must be kept in step whenever a field is
 * added or removed.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MineTimeBookV2Activity$$ViewInjector<T extends cn.ixbetec.activities.MineTimeBookV2Activity> implements Injector<T> {
    /**
     * For each field, the View-typed result of the first call is the input of the second. The
     * label strings are passed unchanged and need not match the Java field names, as with
     * 'mToolBar' for toolbar.
     */
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.a(source, 2131689736, "field 'mToolBar'");
        target.toolbar = finder.a(view, 2131689736, "field 'mToolBar'");
        view = (View) finder.a(source, 2131690016, "field 'mBookStore'");
        target.bookStore = finder.a(view, 2131690016, "field 'mBookStore'");
        view = (View) finder.a(source, 2131690014, "field 'mTvTitle'");
        target.tvTitle = finder.a(view, 2131690014, "field 'mTvTitle'");
        view = (View) finder.a(source, 2131690011, "field 'mRlContentRoot'");
        target.contentRoot = finder.a(view, 2131690011, "field 'mRlContentRoot'");
        view = (View) finder.a(source, 2131690005, "field 'mLlHideAction'");
        target.hideAction = finder.a(view, 2131690005, "field 'mLlHideAction'");
        view = (View) finder.a(source, 2131689855, "field 'mRlRoot'");
        target.rlRoot = finder.a(view, 2131689855, "field 'mRlRoot'");
        view = (View) finder.a(source, 2131690013, "field 'btnBookStatus'");
        target.bookStatusButton = finder.a(view, 2131690013, "field 'btnBookStatus'");
        view = (View) finder.a(source, 2131690006, "field 'mApplyGrounding'");
        target.applyGroundingText = finder.a(view, 2131690006, "field 'mApplyGrounding'");
        view = (View) finder.a(source, 2131690009, "field 'mChangeRight'");
        target.changeRightText = finder.a(view, 2131690009, "field 'mChangeRight'");
        view = (View) finder.a(source, 2131689982, "field 'mNoData'");
        target.noDataText = finder.a(view, 2131689982, "field 'mNoData'");
        view = (View) finder.a(source, 2131689648, "field 'mStateView'");
        target.stateView = finder.a(view, 2131689648, "field 'mStateView'");
        view = (View) finder.a(source, 2131690015, "field 'mLlFoot'");
        target.footLayout = finder.a(view, 2131690015, "field 'mLlFoot'");
    }

    /**
     * Clears every field that inject assigns, in the same order, so the target keeps no view
     * reference after this call.
     */
    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.bookStore = null;
        target.tvTitle = null;
        target.contentRoot = null;
        target.hideAction = null;
        target.rlRoot = null;
        target.bookStatusButton = null;
        target.applyGroundingText = null;
        target.changeRightText = null;
        target.noDataText = null;
        target.stateView = null;
        target.footLayout = null;
    }
}
