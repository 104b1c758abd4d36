/*
 * Looks up the required view pager by id and casts it into the discovery fragment's mViewpager
 * field. A missing view fails with the field name. Unbind clears it.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class DiscoveryFragment$$ViewBinder<T extends cn.ixbetec.fragments.DiscoveryFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.mViewpager, "field 'mViewpager'");
    }

    @Override public void unbind(T target) {
        target.mViewpager = null;
    }
}
