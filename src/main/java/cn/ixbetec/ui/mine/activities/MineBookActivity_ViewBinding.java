/*
 * Binds MineBookActivity's seven annotated view fields by looking each id up under the given root
 * view. Each lookup is required and checked against the field's type. unbind nulls the same fields
 * and drops the activity reference, so a second unbind throws.
 */
package cn.ixbetec.ui.mine.activities;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineBookActivity_ViewBinding implements Unbinder {
  private MineBookActivity target;

  public MineBookActivity_ViewBinding(MineBookActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", DecoratorViewPager.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivClickDownOrUp = Utils.findRequiredViewAsType(source, R.id.iv_clickDownOrUp, "field 'ivClickDownOrUp'", ImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineBookActivity target = this.target;
    // The target reference is cleared after the first unbind; this check makes any repeat call
    // fail instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.mStateView = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.ivClickDownOrUp = null;
    target.llGroup = null;
  }
}
