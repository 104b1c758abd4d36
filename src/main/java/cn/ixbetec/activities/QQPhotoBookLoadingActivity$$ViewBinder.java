/*
 * Binds the five view fields of QQPhotoBookLoadingActivity from the given source and clears them
 * again. Each view is found by numeric id, cast to the field's type and stored on the target;
 * unbind nulls the same fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class QQPhotoBookLoadingActivity$$ViewBinder<T extends QQPhotoBookLoadingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type raises an error naming the quoted field instead of leaving
    // it null.
    view = finder.findRequiredView(source, 2131624478, "field 'mImportProgress'");
    target.mImportProgress = finder.castView(view, 2131624478, "field 'mImportProgress'");
    view = finder.findRequiredView(source, 2131624479, "field 'mImportPresentation'");
    target.mImportPresentation = finder.castView(view, 2131624479, "field 'mImportPresentation'");
    view = finder.findRequiredView(source, 2131624480, "field 'mErrorTip'");
    target.mErrorTip = finder.castView(view, 2131624480, "field 'mErrorTip'");
    view = finder.findRequiredView(source, 2131624481, "field 'mMakeButton'");
    target.mMakeButton = finder.castView(view, 2131624481, "field 'mMakeButton'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolBar'");
    target.toolBar = finder.castView(view, 2131624120, "field 'toolBar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's hold on its views after unbinding.
    target.mImportProgress = null;
    target.mImportPresentation = null;
    target.mErrorTip = null;
    target.mMakeButton = null;
    target.toolBar = null;
  }
}
