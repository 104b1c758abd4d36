/*
 * Binds five views of a CircleDetailActivity to its package-visible fields and clears them again.
 * inject looks up each view by its resource id through the finder and casts it to the field's
 * type. reset sets every one of those fields back to null.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleDetailActivity$$ViewInjector<T extends CircleDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // A layout whose id points at a different view class fails here with a ClassCastException,
        // because each result is cast to the field's declared type.
        target.refreshListView = (ListView) finder.a((View) finder.a(source, 2131689702, "field 'mPullRefreshList'"), 2131689702, "field 'mPullRefreshList'");
        target.ptrLayout = (PullToRefreshLayout) finder.a((View) finder.a(source, 2131689700, "field 'mPtrLayout'"), 2131689700, "field 'mPtrLayout'");
        target.stateView = (StateView) finder.a((View) finder.a(source, 2131689648, "field 'mStateView'"), 2131689648, "field 'mStateView'");
        target.footMenu = (RelativeLayout) finder.a((View) finder.a(source, 2131689776, "field 'llFootMenu'"), 2131689776, "field 'llFootMenu'");
        target.toolBar = (Toolbar) finder.a((View) finder.a(source, 2131689736, "field 'mToolBar'"), 2131689736, "field 'mToolBar'");
    }

    @Override
    public void reset(T target) {
        target.refreshListView = null;
        target.ptrLayout = null;
        target.stateView = null;
        target.footMenu = null;
        target.toolBar = null;
    }
}
