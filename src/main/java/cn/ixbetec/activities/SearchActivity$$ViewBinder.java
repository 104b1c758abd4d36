/*
 * Copies three views from a layout source into a SearchActivity's fields by id and clears them
 * again. Each lookup is required, so bind fails when an id is absent; unbind drops the references.
 */
package cn.ixbetec.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // The quoted field name only appears in the error raised when a lookup or cast fails.
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTabs = null;
        target.mToolBar = null;
        target.mPager = null;
    }
}
