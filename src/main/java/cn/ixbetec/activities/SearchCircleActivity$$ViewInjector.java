/*
 * Wires the four views SearchCircleActivity uses into its package-visible fields, and clears them
 * again. For each field, inject passes source, a resource id and a field label to finder.a, then
 * hands the returned view to finder.castView with the same id and label. The result is cast to the
 * field's declared type. reset nulls the same four fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("all")
public class SearchCircleActivity$$ViewInjector<T extends cn.ixbetec.activities.SearchCircleActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The labels (mIndicator, mPager, mFlTab, mFlDefault) differ from the assigned field
        // names; only the id and the assignment decide which field gets which view.
        view = (View) finder.a(source, 2131690174, "field 'mIndicator'");
        target.tabIndicator = (com.viewpagerindicator.TabPageIndicator) finder.castView(view, 2131690174, "field 'mIndicator'");
        view = (View) finder.a(source, 2131690172, "field 'mPager'");
        target.pager = (android.support.v4.view.ViewPager) finder.castView(view, 2131690172, "field 'mPager'");
        view = (View) finder.a(source, 2131690173, "field 'mFlTab'");
        target.tabContainer = (android.widget.FrameLayout) finder.castView(view, 2131690173, "field 'mFlTab'");
        view = (View) finder.a(source, 2131690175, "field 'mFlDefault'");
        target.defaultContainer = (android.widget.FrameLayout) finder.castView(view, 2131690175, "field 'mFlDefault'");
    }

    /**
     * Must clear exactly the fields inject sets, so a field added to one method needs adding to
     * the other.
     */
    @Override public void reset(T target) {
        target.tabIndicator = null;
        target.pager = null;
        target.tabContainer = null;
        target.defaultContainer = null;
    }
}
