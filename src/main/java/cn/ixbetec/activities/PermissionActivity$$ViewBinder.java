/*
 * Binds the twelve view fields of a PermissionActivity and releases them again. bind looks up each
 * required view in the source by its id, casts it to the field's declared type and stores it on
 * the target. unbind nulls the same fields so the activity no longer holds the views. bind must
 * run after the layout is set and before any of these fields is read.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class PermissionActivity$$ViewBinder<T extends PermissionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed at once by castView with the same id and field description. A missing
   * view, or one of the wrong type, therefore fails here during binding rather than later when the
   * activity first uses the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624425, "field 'mContentChoiceYes'");
    target.mContentChoiceYes = finder.castView(view, 2131624425, "field 'mContentChoiceYes'");
    view = finder.findRequiredView(source, 2131624426, "field 'mContentChoiceNo'");
    target.mContentChoiceNo = finder.castView(view, 2131624426, "field 'mContentChoiceNo'");
    view = finder.findRequiredView(source, 2131624424, "field 'mContentChoice'");
    target.mContentChoice = finder.castView(view, 2131624424, "field 'mContentChoice'");
    view = finder.findRequiredView(source, 2131624429, "field 'mBookcreatetwoOpen'");
    target.mBookcreatetwoOpen = finder.castView(view, 2131624429, "field 'mBookcreatetwoOpen'");
    view = finder.findRequiredView(source, 2131624431, "field 'mBookcreatetwoMine'");
    target.mBookcreatetwoMine = finder.castView(view, 2131624431, "field 'mBookcreatetwoMine'");
    view = finder.findRequiredView(source, 2131624430, "field 'mBookcreatetwoFriend'");
    target.mBookcreatetwoFriend = finder.castView(view, 2131624430, "field 'mBookcreatetwoFriend'");
    view = finder.findRequiredView(source, 2131624428, "field 'mBookcreatetwoAuth'");
    target.mBookcreatetwoAuth = finder.castView(view, 2131624428, "field 'mBookcreatetwoAuth'");
    view = finder.findRequiredView(source, 2131624343, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, 2131624343, "field 'mLlContent'");
    view = finder.findRequiredView(source, 2131624433, "field 'mPremissionTip'");
    target.mPremissionTip = finder.castView(view, 2131624433, "field 'mPremissionTip'");
    view = finder.findRequiredView(source, 2131624434, "field 'mPremissionList'");
    target.mPremissionList = finder.castView(view, 2131624434, "field 'mPremissionList'");
    view = finder.findRequiredView(source, 2131624432, "field 'mPremissionLayout'");
    target.mPremissionLayout = finder.castView(view, 2131624432, "field 'mPremissionLayout'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order, so no bound view stays
   * referenced after unbinding. The activity must not touch these fields once this has run.
   */
  @Override public void unbind(T target) {
    target.mContentChoiceYes = null;
    target.mContentChoiceNo = null;
    target.mContentChoice = null;
    target.mBookcreatetwoOpen = null;
    target.mBookcreatetwoMine = null;
    target.mBookcreatetwoFriend = null;
    target.mBookcreatetwoAuth = null;
    target.mLlContent = null;
    target.mPremissionTip = null;
    target.mPremissionList = null;
    target.mPremissionLayout = null;
    target.toolbar = null;
  }
}
