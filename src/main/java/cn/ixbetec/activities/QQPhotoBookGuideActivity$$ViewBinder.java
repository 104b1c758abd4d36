/*
 * Binds the six view fields of QQPhotoBookGuideActivity from the given source and clears them
 * again. Each view is looked up by numeric id, cast to the field's type and assigned to the
 * target; unbind reverses this by nulling the same fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QQPhotoBookGuideActivity$$ViewBinder<T extends QQPhotoBookGuideActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624132, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624132, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624367, "field 'mLlHideAction'");
    target.mLlHideAction = finder.castView(view, 2131624367, "field 'mLlHideAction'");
    view = finder.findRequiredView(source, 2131624368, "field 'mApplyGrounding'");
    target.mApplyGrounding = finder.castView(view, 2131624368, "field 'mApplyGrounding'");
    view = finder.findRequiredView(source, 2131624266, "field 'mFlContentRoot'");
    target.mFlContentRoot = finder.castView(view, 2131624266, "field 'mFlContentRoot'");
    view = finder.findRequiredView(source, 2131624281, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, 2131624281, "field 'mRlRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views, so no stale view is
    // touched after unbinding.
    target.mStateView = null;
    target.mToolBar = null;
    target.mLlHideAction = null;
    target.mApplyGrounding = null;
    target.mFlContentRoot = null;
    target.mRlRoot = null;
  }
}
