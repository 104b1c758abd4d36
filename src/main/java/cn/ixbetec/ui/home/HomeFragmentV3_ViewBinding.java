/*
 * Copies the fragment's views out of its inflated layout into the fragment's fields and clears
 * them again on unbind. The constructor looks up each view by id and type, so a layout lacking one
 * of the nine ids, or holding a different view type, fails at bind time. unbind works once: it
 * drops the target first, so a second call throws.
 */
package cn.ixbetec.ui.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.youth.banner.Banner;

public class HomeFragmentV3_ViewBinding implements Unbinder {
  private HomeFragmentV3 target;

  /**
   * Runs from ButterKnife.bind in onCreateView, and the fragment's setup code reads every field
   * assigned here right after.
   */
  public HomeFragmentV3_ViewBinding(HomeFragmentV3 target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", FrameLayout.class);
    target.subContext = Utils.findRequiredViewAsType(source, R.id.sub_context, "field 'subContext'", LinearLayout.class);
    target.rv_quality_goods = Utils.findRequiredViewAsType(source, R.id.rv_quality_goods, "field 'rv_quality_goods'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentV3 target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so any repeat call trips
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.stateView = null;
    target.flTopBar = null;
    target.subContext = null;
    target.rv_quality_goods = null;
    target.contentRecyclerView = null;
    target.ivScan = null;
  }
}
