package cn.ixbetec.ui.selectPhoto;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.viewpager.ViewPagerFixed;

/**
 * Wires ShowBigPhotoActivity's delete button, toolbar and pager by id, with delete taps going
 * through a debouncing listener to onViewClicked. unbind clears them and may run only once.
 */
public class ShowBigPhotoActivity_ViewBinding implements Unbinder {
  private ShowBigPhotoActivity target;

  /**
   * Held so unbind can detach the click listener, which captures the activity.
   */
  private View deleteView;

  public ShowBigPhotoActivity_ViewBinding(final ShowBigPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, so the layout must hold all
    // three views.
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete' and method 'onViewClicked'");
    target.mBtDelete = Utils.castView(view, R.id.bt_delete, "field 'mBtDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    ShowBigPhotoActivity target = this.target;
    // The first unbind nulls target, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtDelete = null;
    target.mToolbar = null;
    target.mViewPager = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
