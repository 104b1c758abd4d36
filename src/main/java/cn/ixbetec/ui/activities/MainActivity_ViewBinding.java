/*
 * Fills MainActivity's view fields from the content view when ButterKnife.bind runs, including an
 * array of four footer menu labels and a list of four view stubs, and sets every field to null on
 * unbind. Positions in menuNavs and layouts follow the order of the lookups here, so any indexing
 * into them depends on that order.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.drop.WaterDrop;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field.
    target.llFootMenu = Utils.findRequiredViewAsType(source, R.id.foot_menu_ll, "field 'llFootMenu'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'msgCount'", WaterDrop.class);
    target.guideTimeCircle = Utils.findRequiredViewAsType(source, R.id.guide_time_circle, "field 'guideTimeCircle'", ViewStub.class);
    // Indices 0 to 3 hold menu_home_tv, menu_discovery_tv, menu_timecircle_tv and menu_mime_tv, in
    // that order.
    target.menuNavs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.menu_home_tv, "field 'menuNavs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.menu_discovery_tv, "field 'menuNavs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.menu_timecircle_tv, "field 'menuNavs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.menu_mime_tv, "field 'menuNavs'", TextView.class));
    // Indices 0 to 3 hold the register_layout, choice_layout, volume_five_layout and
    // volume_twentieth_layout stubs, which show no content until inflate is called on them.
    target.layouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'layouts'", ViewStub.class), 
        Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'layouts'", ViewStub.class), 
        Utils.findRequiredViewAsType(source, R.id.volume_five_layout, "field 'layouts'", ViewStub.class), 
        Utils.findRequiredViewAsType(source, R.id.volume_twentieth_layout, "field 'layouts'", ViewStub.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFootMenu = null;
    target.toolbar = null;
    target.msgCount = null;
    target.guideTimeCircle = null;
    target.menuNavs = null;
    target.layouts = null;
  }
}
