/*
 * Finds EditPhotoActivity's bound views in the given root view and stores them in its fields, and
 * makes clicks on five of them call onViewClicked. unbind reverses this and can run only once.
 */
package cn.ixbetec.ui.selectPhoto;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Built with the activity and its root view; the views and listeners stay wired until unbind is
 * called.
 */
public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  /**
   * These fields keep the clickable views so unbind can clear their listeners.
   */
  private View view2131230902;

  private View view2131233080;

  private View view2131230906;

  private View view2131230911;

  private View view2131230900;

  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.bt_sorting_time, "field 'mBtSortingTime' and method 'onViewClicked'");
    target.mBtSortingTime = Utils.castView(view, R.id.bt_sorting_time, "field 'mBtSortingTime'", Button.class);
    view2131230902 = view;
    // The debouncing listener ignores a click that comes right after another one, until the main
    // thread posts its reset, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sorting_group, "field 'mTvSortingGroup' and method 'onViewClicked'");
    target.mTvSortingGroup = Utils.castView(view, R.id.tv_sorting_group, "field 'mTvSortingGroup'", TextView.class);
    view2131233080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_new_grouping, "field 'mBtNewGrouping' and method 'onViewClicked'");
    target.mBtNewGrouping = Utils.castView(view, R.id.bt_new_grouping, "field 'mBtNewGrouping'", Button.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_photo, "field 'mBtAddPhoto' and method 'onViewClicked'");
    target.mBtAddPhoto = Utils.castView(view, R.id.bt_add_photo, "field 'mBtAddPhoto'", Button.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_creat_book, "field 'mBtCreatBook' and method 'onViewClicked'");
    target.mBtCreatBook = Utils.castView(view, R.id.bt_creat_book, "field 'mBtCreatBook'", Button.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_group, "field 'mLlBottomBtnGroup'", LinearLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", SwipeMenuRecyclerView.class);
    target.mDlytContainer = Utils.findRequiredViewAsType(source, R.id.dlyt_container, "field 'mDlytContainer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    EditPhotoActivity target = this.target;
    // A second call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtSortingTime = null;
    target.mTvSortingGroup = null;
    target.mToolbar = null;
    target.mBtNewGrouping = null;
    target.mBtAddPhoto = null;
    target.mBtCreatBook = null;
    target.mLlBottomBtnGroup = null;
    target.mFlContainer = null;
    target.mRvGroup = null;
    target.mDlytContainer = null;

    // Each listener is cleared so the views no longer point back to the activity through this
    // binding.
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131233080.setOnClickListener(null);
    view2131233080 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
