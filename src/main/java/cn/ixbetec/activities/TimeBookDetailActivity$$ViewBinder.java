/*
 * Fills TimeBookDetailActivity's list, refresh layout, comment input, delete notice and toolbar
 * fields from the source hierarchy by id, and unbind sets all five back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class TimeBookDetailActivity$$ViewBinder<T extends TimeBookDetailActivity> implements ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the view by id, then castView converts
   * it to the field's declared type. The quoted field name goes into the error text if either step
   * fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullRefreshList, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, R.id.pullRefreshList, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.ptr_layout, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.time_detail_comment_input, "field 'mTimeDetailCommentInput'");
    target.mTimeDetailCommentInput = finder.castView(view, R.id.time_detail_comment_input, "field 'mTimeDetailCommentInput'");
    view = finder.findRequiredView(source, R.id.time_book_detail_delete_tag, "field 'mTimeBookDetailDeleteTag'");
    target.mTimeBookDetailDeleteTag = finder.castView(view, R.id.time_book_detail_delete_tag, "field 'mTimeBookDetailDeleteTag'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mTimeDetailCommentInput = null;
    target.mTimeBookDetailDeleteTag = null;
    target.mToolBar = null;
  }
}
