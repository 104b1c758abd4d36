/*
 * Copies four views from the bound source into TopicDetailActivity's fields, looking each one up
 * by resource id and casting it to the field's type. The description string names the field in the
 * error ButterKnife raises when a required view is missing. unbind sets the same four fields back
 * to null, so the activity keeps no views after unbinding.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.ixbetec.R;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Reused for each lookup, and every found view is cast before it is stored.
        View view;
        view = finder.findRequiredView(source, R.id.mPullRefreshList, "field 'mPullRefreshList'");
        target.mPullRefreshList = finder.castView(view, R.id.mPullRefreshList, "field 'mPullRefreshList'");
        view = finder.findRequiredView(source, R.id.mPtrLayout, "field 'mPtrLayout'");
        target.mPtrLayout = finder.castView(view, R.id.mPtrLayout, "field 'mPtrLayout'");
        view = finder.findRequiredView(source, R.id.mTimeDetailCommentInput, "field 'mTimeDetailCommentInput'");
        target.mTimeDetailCommentInput = finder.castView(view, R.id.mTimeDetailCommentInput, "field 'mTimeDetailCommentInput'");
        view = finder.findRequiredView(source, R.id.mToolBar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.mToolBar, "field 'mToolBar'");
    }

    @Override
    public void unbind(T target) {
        target.mPullRefreshList = null;
        target.mPtrLayout = null;
        target.mTimeDetailCommentInput = null;
        target.mToolBar = null;
    }
}
