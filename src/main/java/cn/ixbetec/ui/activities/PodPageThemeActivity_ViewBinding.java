/*
 * Butter Knife binding for PodPageThemeActivity. The constructor fills the toolbar, pager and list
 * fields from the source view by id and type, and unbind nulls them. A binding can be unbound only
 * once; a second call throws IllegalStateException.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.viewpager.AutoScrollViewPager;

public class PodPageThemeActivity_ViewBinding implements Unbinder {
  private PodPageThemeActivity target;

  public PodPageThemeActivity_ViewBinding(PodPageThemeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks the id or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.autoViewpager = Utils.findRequiredViewAsType(source, R.id.autoViewpager, "field 'autoViewpager'", AutoScrollViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PodPageThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.autoViewpager = null;
    target.recyclerView = null;
  }
}
