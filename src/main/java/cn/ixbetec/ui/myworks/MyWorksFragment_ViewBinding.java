/*
 * ButterKnife binding for MyWorksFragment: the constructor looks up the three required views by id
 * and assigns them to the fragment's fields, and unbind sets those fields back to null.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyWorksFragment_ViewBinding implements Unbinder {
  private MyWorksFragment target;

  public MyWorksFragment_ViewBinding(MyWorksFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", DecoratorViewPager.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    MyWorksFragment target = this.target;
    // A second unbind fails fast, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.mStateView = null;
  }
}
