/*
 * Connects GroupListFragment to its layout. The constructor fills the fragment's four view fields
 * and routes clicks on tv_create and tv_join to its onClick. unbind reverses each of these steps.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  /**
   * Kept so that unbind can remove the tv_create click listener.
   */
  private View view2131232817;

  /**
   * Kept so that unbind can remove the tv_join click listener.
   */
  private View view2131232918;

  public GroupListFragment_ViewBinding(final GroupListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of another type, so the layout must
    // contain all four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    view2131232817 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
    view2131232918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rlEmpty = null;

    view2131232817.setOnClickListener(null);
    view2131232817 = null;
    view2131232918.setOnClickListener(null);
    view2131232918 = null;
  }
}
