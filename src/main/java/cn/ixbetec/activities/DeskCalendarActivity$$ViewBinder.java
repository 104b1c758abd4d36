/*
 * Connects each annotated view field of a DeskCalendarActivity to its view. bind looks up every id
 * with findRequiredView, and castView then assigns the result to the matching field. unbind sets
 * the same eleven fields back to null. The quoted field string passed with each id is the name
 * ButterKnife reports when a required view is missing or has the wrong type, so a bad layout fails
 * here instead of leaving a field null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DeskCalendarActivity$$ViewBinder<T extends cn.ixbetec.activities.DeskCalendarActivity> implements ViewBinder<T> {
  /**
   * Runs once per bind; source is the object the views are searched in. Each lookup and its cast
   * use the same id, so changing an id means changing both calls.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624132, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624286, "field 'mBookStore'");
    target.mBookStore = finder.castView(view, 2131624286, "field 'mBookStore'");
    view = finder.findRequiredView(source, 2131624284, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624284, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624282, "field 'mRlContentRoot'");
    target.mRlContentRoot = finder.castView(view, 2131624282, "field 'mRlContentRoot'");
    view = finder.findRequiredView(source, 2131624281, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, 2131624281, "field 'mRlRoot'");
    view = finder.findRequiredView(source, 2131624285, "field 'btnBookStatus'");
    target.btnBookStatus = finder.castView(view, 2131624285, "field 'btnBookStatus'");
    view = finder.findRequiredView(source, 2131624291, "field 'mNoData'");
    target.mNoData = finder.castView(view, 2131624291, "field 'mNoData'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624287, "field 'mLlFoot'");
    target.mLlFoot = finder.castView(view, 2131624287, "field 'mLlFoot'");
    view = finder.findRequiredView(source, 2131624289, "field 'tvEditContent'");
    target.tvEditContent = finder.castView(view, 2131624289, "field 'tvEditContent'");
    view = finder.findRequiredView(source, 2131624288, "field 'btnMakeNow'");
    target.btnMakeNow = finder.castView(view, 2131624288, "field 'btnMakeNow'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding its views after unbinding. Any
   * use of these fields afterwards meets null.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mBookStore = null;
    target.mTvTitle = null;
    target.mRlContentRoot = null;
    target.mRlRoot = null;
    target.btnBookStatus = null;
    target.mNoData = null;
    target.mStateView = null;
    target.mLlFoot = null;
    target.tvEditContent = null;
    target.btnMakeNow = null;
  }
}
