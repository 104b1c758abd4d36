/*
 * Attaches the photo viewer's pager, position label and like and comment views to the activity's
 * fields by resource ID, and clears those fields again on unbind.
 */
package cn.ixbetec.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TimePhotoDetailActivity$$ViewBinder<T extends cn.ixbetec.activities.TimePhotoDetailActivity> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    // Each view is required, so a missing one makes the lookup fail with the quoted field name
    // rather than leave the field null.
    target.mViewPager = finder.castView(finder.findRequiredView(source, 2131624388, "field 'mViewPager'"), 2131624388, "field 'mViewPager'");
    target.mPicPosition = finder.castView(finder.findRequiredView(source, 2131624585, "field 'mPicPosition'"), 2131624585, "field 'mPicPosition'");
    target.mPicGood = finder.castView(finder.findRequiredView(source, 2131624587, "field 'mPicGood'"), 2131624587, "field 'mPicGood'");
    target.mPicComment = finder.castView(finder.findRequiredView(source, 2131624589, "field 'mPicComment'"), 2131624589, "field 'mPicComment'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mPicPosition = null;
    target.mPicGood = null;
    target.mPicComment = null;
  }
}
