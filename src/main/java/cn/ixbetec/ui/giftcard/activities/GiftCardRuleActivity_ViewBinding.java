/*
 * Fills GiftCardRuleActivity's toolbar and app bar fields from a root view and clears them on
 * unbind. Either lookup fails if its id is absent or its view is of another type.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardRuleActivity_ViewBinding implements Unbinder {
  private GiftCardRuleActivity target;

  public GiftCardRuleActivity_ViewBinding(GiftCardRuleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    GiftCardRuleActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarLayout = null;
  }
}
