/*
 * Connects a FaceFlagActivity to its four views: bind finds each required view by resource id in
 * source, casts it to the field's type and assigns it, and unbind sets the same four fields back
 * to null.
 */
package cn.ixbetec.circle.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FaceFlagActivity$$ViewBinder<T extends FaceFlagActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624330, "field 'icHome'");
    target.icHome = finder.castView(view, 2131624330, "field 'icHome'");
    view = finder.findRequiredView(source, 2131624329, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624329, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624332, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, 2131624332, "field 'tvDelete'");
    view = finder.findRequiredView(source, 2131624331, "field 'tvSize'");
    target.tvSize = finder.castView(view, 2131624331, "field 'tvSize'");
  }

  /**
   * Clearing every field set in bind drops the target's references to its views, and the fields
   * stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.icHome = null;
    target.viewPager = null;
    target.tvDelete = null;
    target.tvSize = null;
  }
}
