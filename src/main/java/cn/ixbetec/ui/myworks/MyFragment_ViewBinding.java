/*
 * Wires MyFragment's annotated fields and click handler to views found in an inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and casts it,
 * and routes iv_add clicks through a debouncing listener to MyFragment.onClick. unbind nulls the
 * fields and detaches the listener, and is allowed only once.
 */
package cn.ixbetec.ui.myworks;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the target's ivAdd field has
   * been cleared.
   */
  private View ivAddView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.magicIndicator = null;
    target.viewPager = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
