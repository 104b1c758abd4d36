/*
 * ButterKnife binder for CircleFragment's four views. inject assigns listView, refreshLayout,
 * emptyView and stateView from the ids m_pullrefresh_list, m_ptr_layout, m_circle_empty and
 * m_stateView, and reset nulls the same four. CircleFragment calls ButterKnife.inject before it
 * touches any of them.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

/**
 * 圈子fragment的视图注入
 */
public class CircleFragment$$ViewInjector<T extends CircleFragment>
        implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.listView = finder.castView((View) finder.a(source, R.id.m_pullrefresh_list, "field 'mPullRefreshList'"), R.id.m_pullrefresh_list, "field 'mPullRefreshList'");
        target.refreshLayout = finder.castView((View) finder.a(source, R.id.m_ptr_layout, "field 'mPtrLayout'"), R.id.m_ptr_layout, "field 'mPtrLayout'");
        target.emptyView = finder.castView((View) finder.a(source, R.id.m_circle_empty, "field 'mCircleEmpty'"), R.id.m_circle_empty, "field 'mCircleEmpty'");
        target.stateView = finder.castView((View) finder.a(source, R.id.m_stateView, "field 'mStateView'"), R.id.m_stateView, "field 'mStateView'");
    }

    /**
     * Clears every bound field so no view stays referenced after reset.
     */
    @Override public void reset(T target) {
        target.listView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.stateView = null;
    }
}
