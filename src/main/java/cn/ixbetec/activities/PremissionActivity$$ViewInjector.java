/*
 * Fills the view fields of a PremissionActivity and later clears them. inject handles eleven
 * fields. Each field gets a pair of finder.a calls that share one number and one label string. The
 * first call gets source and the second gets the object the first returned; the second result is
 * cast to the field's widget type and stored. reset sets the same eleven fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * T is bound to PremissionActivity, and this class sits in the same package, so it can assign that
 * activity's package-private fields directly.
 */
public class PremissionActivity$$ViewInjector<T extends PremissionActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Holds the first call's result of each pair and is overwritten before every field.
    View view;
    // The cast is checked at run time, so a result of another type throws ClassCastException here
    // and the fields after it stay unset.
    view = (View) finder.a(source, 2131690095, "field 'mContentChoiceYes'");
    target.mContentChoiceYes = (RadioButton) finder.a(view, 2131690095, "field 'mContentChoiceYes'");
    view = (View) finder.a(source, 2131690096, "field 'mContentChoiceNo'");
    target.mContentChoiceNo = (RadioButton) finder.a(view, 2131690096, "field 'mContentChoiceNo'");
    view = (View) finder.a(source, 2131690094, "field 'mContentChoice'");
    target.mContentChoice = (RadioGroup) finder.a(view, 2131690094, "field 'mContentChoice'");
    view = (View) finder.a(source, 2131690099, "field 'mBookcreatetwoOpen'");
    target.mBookcreatetwoOpen = (RadioButton) finder.a(view, 2131690099, "field 'mBookcreatetwoOpen'");
    view = (View) finder.a(source, 2131690101, "field 'mBookcreatetwoMine'");
    target.mBookcreatetwoMine = (RadioButton) finder.a(view, 2131690101, "field 'mBookcreatetwoMine'");
    view = (View) finder.a(source, 2131690100, "field 'mBookcreatetwoFriend'");
    target.mBookcreatetwoFriend = (RadioButton) finder.a(view, 2131690100, "field 'mBookcreatetwoFriend'");
    view = (View) finder.a(source, 2131690098, "field 'mBookcreatetwoAuth'");
    target.mBookcreatetwoAuth = (RadioGroup) finder.a(view, 2131690098, "field 'mBookcreatetwoAuth'");
    view = (View) finder.a(source, 2131690093, "field 'mLlContent'");
    target.llContent = (LinearLayout) finder.a(view, 2131690093, "field 'mLlContent'");
    view = (View) finder.a(source, 2131690103, "field 'mPremissionTip'");
    target.premissionTip = (TextView) finder.a(view, 2131690103, "field 'mPremissionTip'");
    view = (View) finder.a(source, 2131690104, "field 'mPremissionList'");
    target.premissionList = (ListView) finder.a(view, 2131690104, "field 'mPremissionList'");
    view = (View) finder.a(source, 2131690102, "field 'mPremissionLayout'");
    target.premissionLayout = (LinearLayout) finder.a(view, 2131690102, "field 'mPremissionLayout'");
  }

  @Override
  public void reset(T target) {
    // Nulls exactly the eleven fields inject set, so the target keeps no widget objects after
    // reset.
    target.mContentChoiceYes = null;
    target.mContentChoiceNo = null;
    target.mContentChoice = null;
    target.mBookcreatetwoOpen = null;
    target.mBookcreatetwoMine = null;
    target.mBookcreatetwoFriend = null;
    target.mBookcreatetwoAuth = null;
    target.llContent = null;
    target.premissionTip = null;
    target.premissionList = null;
    target.premissionLayout = null;
  }
}
