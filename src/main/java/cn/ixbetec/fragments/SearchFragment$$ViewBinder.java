/*
 * Connects a SearchFragment to its layout: bind finds five required views in source by resource
 * id, casts each to its field's type and assigns it, with no listeners attached. The description
 * strings name the field, so a missing view is reported by field. unbind nulls the same five
 * fields so the fragment keeps no views from a destroyed layout.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mPullRefreshList = finder.castView((View) finder.findRequiredView(source, R.id.pullRefreshList, "field 'mPullRefreshList'"), R.id.pullRefreshList, "field 'mPullRefreshList'");
        target.mStateView = finder.castView((View) finder.findRequiredView(source, R.id.state_view, "field 'mStateView'"), R.id.state_view, "field 'mStateView'");
        target.mPtrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'"), R.id.ptr_layout, "field 'mPtrLayout'");
        target.mLlHot = finder.castView((View) finder.findRequiredView(source, R.id.ll_hot, "field 'mLlHot'"), R.id.ll_hot, "field 'mLlHot'");
        target.mLlHotTag = finder.castView((View) finder.findRequiredView(source, R.id.ll_hot_tag, "field 'mLlHotTag'"), R.id.ll_hot_tag, "field 'mLlHotTag'");
    }

    @Override
    public void unbind(T target) {
        target.mPullRefreshList = null;
        target.mStateView = null;
        target.mPtrLayout = null;
        target.mLlHot = null;
        target.mLlHotTag = null;
    }
}
