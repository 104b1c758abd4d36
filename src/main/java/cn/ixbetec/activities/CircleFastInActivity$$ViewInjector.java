/*
 * Binds the eight view fields of a CircleFastInActivity and clears them again. inject looks up
 * each resource id through the finder, casts the view it gets back to the field's declared type
 * and stores it on the target. reset sets the same eight fields to null, so both methods must be
 * changed together whenever a field is added, removed or renamed. A view whose type does not match
 * its field makes the cast throw ClassCastException.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.ControlHorizontalScrollView;

@SuppressWarnings("all")
public class CircleFastInActivity$$ViewInjector<T extends cn.ixbetec.activities.CircleFastInActivity> implements ButterKnife.Injector<T> {
  /**
   * Each assignment writes straight into a package-private field of the activity, which only works
   * because this class sits in the same package; the quoted field name in each call must match the
   * field it fills.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a((View) finder.a(source, 2131689786, "field 'horizontalScrollView'"), 2131689786, "field 'horizontalScrollView'");
    // The custom scroll view type is spelled fully qualified here, though it is also imported.
    target.horizontalScrollView = (cn.ixbetec.views.ControlHorizontalScrollView) view;
    view = finder.a((View) finder.a(source, 2131689784, "field 'bowlInside'"), 2131689784, "field 'bowlInside'");
    target.bowlInside = (ImageView) view;
    view = finder.a((View) finder.a(source, 2131689787, "field 'fastinBowl'"), 2131689787, "field 'fastinBowl'");
    target.fastinBowl = (ImageView) view;
    view = finder.a((View) finder.a(source, 2131689788, "field 'fastinDisc'"), 2131689788, "field 'fastinDisc'");
    target.fastinDisc = (ImageView) view;
    view = finder.a((View) finder.a(source, 2131689789, "field 'tvTip'"), 2131689789, "field 'tvTip'");
    target.tvTip = (TextView) view;
    view = finder.a((View) finder.a(source, 2131689785, "field 'rlBottom'"), 2131689785, "field 'rlBottom'");
    target.rlBottom = (LinearLayout) view;
    view = finder.a((View) finder.a(source, 2131689790, "field 'fastinShade'"), 2131689790, "field 'fastinShade'");
    target.fastinShade = (FrameLayout) view;
    view = finder.a((View) finder.a(source, 2131689783, "field 'flMain'"), 2131689783, "field 'flMain'");
    target.flMain = (RelativeLayout) view;
  }

  /**
   * Drops every reference set by inject, so after a reset the activity holds no views and any
   * later use of these fields sees null.
   */
  @Override public void reset(T target) {
    target.horizontalScrollView = null;
    target.bowlInside = null;
    target.fastinBowl = null;
    target.fastinDisc = null;
    target.tvTip = null;
    target.rlBottom = null;
    target.fastinShade = null;
    target.flMain = null;
  }
}
