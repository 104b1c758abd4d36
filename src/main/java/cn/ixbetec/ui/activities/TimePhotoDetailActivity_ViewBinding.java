/*
 * Fills the five view fields of TimePhotoDetailActivity from a root view by id and clears them
 * again on unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.DrawCenterTextView;

public class TimePhotoDetailActivity_ViewBinding implements Unbinder {
  private TimePhotoDetailActivity target;

  /**
   * A missing id or a view of another type makes findRequiredViewAsType throw, naming the field in
   * its message.
   */
  public TimePhotoDetailActivity_ViewBinding(TimePhotoDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mPicPosition = Utils.findRequiredViewAsType(source, R.id.pic_position, "field 'mPicPosition'", TextView.class);
    target.mPicGood = Utils.findRequiredViewAsType(source, R.id.pic_good, "field 'mPicGood'", DrawCenterTextView.class);
    target.mPicComment = Utils.findRequiredViewAsType(source, R.id.pic_comment, "field 'mPicComment'", DrawCenterTextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot_menu, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimePhotoDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPicPosition = null;
    target.mPicGood = null;
    target.mPicComment = null;
    target.llFoot = null;
  }
}
