/*
 * Wires MineTimeBookActivity's view fields to the views of its inflated layout for ButterKnife:
 * bind looks up each required view by resource id and assigns it, cast to the field's type, and
 * unbind clears the same seventeen fields. The activity calls ButterKnife.bind(this) right after
 * setContentView, so every id looked up here must exist in that layout by then.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Typed on the activity through T, so the fields are written directly; they must stay non-private
 * in MineTimeBookActivity for these assignments to compile.
 */
public class MineTimeBookActivity$$ViewBinder<T extends MineTimeBookActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused; every lookup is followed at once by its cast and
    // assignment before the next lookup overwrites it.
    view = finder.findRequiredView(source, 2131624132, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624132, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624298, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, 2131624298, "field 'mViewpager'");
    view = finder.findRequiredView(source, 2131624284, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624284, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624282, "field 'mRlContentRoot'");
    target.mRlContentRoot = finder.castView(view, 2131624282, "field 'mRlContentRoot'");
    view = finder.findRequiredView(source, 2131624367, "field 'mLlHideAction'");
    target.mLlHideAction = finder.castView(view, 2131624367, "field 'mLlHideAction'");
    view = finder.findRequiredView(source, 2131624281, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, 2131624281, "field 'mRlRoot'");
    view = finder.findRequiredView(source, 2131624285, "field 'btnBookStatus'");
    target.btnBookStatus = finder.castView(view, 2131624285, "field 'btnBookStatus'");
    view = finder.findRequiredView(source, 2131624368, "field 'mApplyGrounding'");
    target.mApplyGrounding = finder.castView(view, 2131624368, "field 'mApplyGrounding'");
    view = finder.findRequiredView(source, 2131624371, "field 'mChangeRight'");
    target.mChangeRight = finder.castView(view, 2131624371, "field 'mChangeRight'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624372, "field 'rvBookIndicator'");
    target.rvBookIndicator = finder.castView(view, 2131624372, "field 'rvBookIndicator'");
    view = finder.findRequiredView(source, 2131624287, "field 'llFootMenu'");
    target.llFootMenu = finder.castView(view, 2131624287, "field 'llFootMenu'");
    view = finder.findRequiredView(source, 2131624373, "field 'tvAddContent'");
    target.tvAddContent = finder.castView(view, 2131624373, "field 'tvAddContent'");
    view = finder.findRequiredView(source, 2131624374, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, 2131624374, "field 'tvRecord'");
    view = finder.findRequiredView(source, 2131624375, "field 'tvApplyPrint'");
    target.tvApplyPrint = finder.castView(view, 2131624375, "field 'tvApplyPrint'");
    view = finder.findRequiredView(source, 2131624376, "field 'tvFootMore'");
    target.tvFootMore = finder.castView(view, 2131624376, "field 'tvFootMore'");
    view = finder.findRequiredView(source, 2131625247, "field 'guideLayout'");
    target.guideLayout = finder.castView(view, 2131625247, "field 'guideLayout'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds its views; after this any read
   * of those fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.mToolBar = null;
    target.mViewpager = null;
    target.mTvTitle = null;
    target.mRlContentRoot = null;
    target.mLlHideAction = null;
    target.mRlRoot = null;
    target.btnBookStatus = null;
    target.mApplyGrounding = null;
    target.mChangeRight = null;
    target.mStateView = null;
    target.rvBookIndicator = null;
    target.llFootMenu = null;
    target.tvAddContent = null;
    target.tvRecord = null;
    target.tvApplyPrint = null;
    target.tvFootMore = null;
    target.guideLayout = null;
  }
}
