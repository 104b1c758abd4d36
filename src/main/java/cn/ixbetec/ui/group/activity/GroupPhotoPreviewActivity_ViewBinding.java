/*
 * Connects a GroupPhotoPreviewActivity to its layout: the constructor finds the pager, back icon,
 * position text and delete text in the given root view. It stores them in the activity's fields
 * and sends clicks on the back icon and delete text to onBackClick and onDeleteClick. unbind
 * reverses all of this and may run only once.
 */
package cn.ixbetec.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.viewpager.ViewPagerFixed;

public class GroupPhotoPreviewActivity_ViewBinding implements Unbinder {
  private GroupPhotoPreviewActivity target;

  /**
   * Kept so that unbind can still detach the back-click listener after the activity's field has
   * been nulled.
   */
  private View backView;

  private View deleteView;

  public GroupPhotoPreviewActivity_ViewBinding(final GroupPhotoPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
    // The description names both the field and the handler, so a missing iv_back is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeleteClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupPhotoPreviewActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivBack = null;
    target.tvPosition = null;
    target.tvDelete = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
