/*
 * Connects DiscoveryEventFragment to its layout. The constructor looks up the DiscoveryViewPager,
 * the Toolbar, the title ImageView and the TabLayout by id and stores them in the fragment's
 * fields. The fragment reads these fields from onCreateView onward. unbind sets all four back to
 * null and drops the fragment reference.
 */
package cn.ixbetec.ui.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.viewpager.DiscoveryViewPager;

public class DiscoveryEventFragment_ViewBinding implements Unbinder {
  private DiscoveryEventFragment target;

  @UiThread
  public DiscoveryEventFragment_ViewBinding(DiscoveryEventFragment target, View source) {
    this.target = target;

    // The pager is looked up as DiscoveryViewPager, the type of the mViewpager field. A missing
    // view or a view of another type throws.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", DiscoveryViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_title_discovery, "field 'imageView'", ImageView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DiscoveryEventFragment target = this.target;
    // Unbinding twice throws, because the reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mTabs is null, so the fragment's statistics callbacks that read it must not run
    // once unbinding has happened.
    target.mViewpager = null;
    target.toolbar = null;
    target.imageView = null;
    target.mTabs = null;
  }
}
