/*
 * Butter Knife view binding for PodCircleThemeActivity. The constructor looks up each annotated
 * view by id in the source view, casts it to its declared type, and assigns it to the activity's
 * field; unbind clears those fields again. A binding can be unbound only once.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.viewpager.AutoScrollViewPager;

public class PodCircleThemeActivity_ViewBinding implements Unbinder {
  private PodCircleThemeActivity target;

  public PodCircleThemeActivity_ViewBinding(PodCircleThemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view
    // has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.autoViewpager = Utils.findRequiredViewAsType(source, R.id.autoViewpager, "field 'autoViewpager'", AutoScrollViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivHideArrow = Utils.findRequiredViewAsType(source, R.id.iv_hide_arrow, "field 'ivHideArrow'", ImageView.class);
    target.llThemesList = Utils.findRequiredViewAsType(source, R.id.ll_themes_list, "field 'llThemesList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PodCircleThemeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.autoViewpager = null;
    target.recyclerView = null;
    target.ivHideArrow = null;
    target.llThemesList = null;
  }
}
