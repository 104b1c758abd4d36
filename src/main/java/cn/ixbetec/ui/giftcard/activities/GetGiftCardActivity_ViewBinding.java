/*
 * Connects GetGiftCardActivity's four view fields to views found by id in a root view, and clears
 * them later. The constructor fills the fields; unbind empties them once and refuses a second
 * call.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class GetGiftCardActivity_ViewBinding implements Unbinder {
  private GetGiftCardActivity target;

  public GetGiftCardActivity_ViewBinding(GetGiftCardActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is not of
    // the given type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", DecoratorViewPager.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GetGiftCardActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.mStateView = null;
    target.toolbar = null;
  }
}
