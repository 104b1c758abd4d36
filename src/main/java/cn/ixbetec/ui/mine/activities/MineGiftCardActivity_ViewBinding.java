package cn.ixbetec.ui.mine.activities;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.DecoratorViewPager;

/**
 * Binds the toolbar, the tabs and the pager of MineGiftCardActivity, as ButterKnife's processor would.
 */
public class MineGiftCardActivity_ViewBinding implements Unbinder {
  private MineGiftCardActivity target;

  public MineGiftCardActivity_ViewBinding(MineGiftCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", DecoratorViewPager.class);
  }

  @Override
  public void unbind() {
    MineGiftCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabs = null;
    target.mViewpager = null;
  }
}
