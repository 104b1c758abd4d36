/*
 * Looks up the required tab layout and view pager by id and casts them into the discovery event
 * fragment's mTabs and mViewpager fields. A missing view fails with the field name. Unbind clears
 * both fields back to null.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class DiscoveryEventFragment$$ViewBinder<T extends cn.ixbetec.fragments.DiscoveryEventFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTabs, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.mTabs, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.mViewpager, "field 'mViewpager'");
    }

    @Override public void unbind(T target) {
        target.mTabs = null;
        target.mViewpager = null;
    }
}
