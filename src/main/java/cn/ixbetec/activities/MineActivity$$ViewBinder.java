/*
 * Binds twelve view fields of a MineActivity to views found under a source object, and later
 * clears them. bind looks up each view by its resource id through the Finder, then casts it to the
 * field's declared type, with the quoted text naming the field in any error. unbind nulls the same
 * twelve fields, so both methods must change together whenever a field is added or removed.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound on T lets bind and unbind assign MineActivity's package-visible fields directly,
 * so those fields cannot be made private.
 */
public class MineActivity$$ViewBinder<T extends cn.ixbetec.activities.MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // binding stops at the first absent view; castView then converts the result to the field's
    // type.
    view = finder.findRequiredView(source, 2131624162, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, 2131624162, "field 'mLvContent'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624120, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624120, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624163, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, 2131624163, "field 'appBarLayout'");
    view = finder.findRequiredView(source, 2131624364, "field 'mineHeaderView'");
    target.mineHeaderView = finder.castView(view, 2131624364, "field 'mineHeaderView'");
    view = finder.findRequiredView(source, 2131624168, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131624168, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131624365, "field 'mLlClockView'");
    target.mLlClockView = finder.castView(view, 2131624365, "field 'mLlClockView'");
    view = finder.findRequiredView(source, 2131624166, "field 'mClockView'");
    target.mClockView = finder.castView(view, 2131624166, "field 'mClockView'");
    view = finder.findRequiredView(source, 2131624167, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131624167, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131624363, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, 2131624363, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, 2131624366, "field 'mMineTimeNull'");
    target.mMineTimeNull = finder.castView(view, 2131624366, "field 'mMineTimeNull'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference the target holds; after this, any use of these fields fails until
    // bind runs again.
    target.mLvContent = null;
    target.mPtrLayout = null;
    target.mToolBar = null;
    target.appBarLayout = null;
    target.mineHeaderView = null;
    target.mTvDate = null;
    target.mLlClockView = null;
    target.mClockView = null;
    target.mTvTime = null;
    target.collapsingToolbarLayout = null;
    target.mMineTimeNull = null;
    target.mStateView = null;
  }
}
