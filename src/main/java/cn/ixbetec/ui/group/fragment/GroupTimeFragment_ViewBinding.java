/*
 * Connects GroupTimeFragment to its inflated layout by finding five required views and routing the
 * publish and invite-friend clicks to the fragment's onClick. The fragment's onDestroyView calls
 * unbind, which clears those fields and listeners.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class GroupTimeFragment_ViewBinding implements Unbinder {
  private GroupTimeFragment target;

  private View publishView;

  private View inviteFriendView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * and the quoted field name appears in that error. Both click views share one onClick, which
   * tells them apart by view id. DebouncingOnClickListener ignores repeat taps that come in quick
   * succession.
   */
  public GroupTimeFragment_ViewBinding(final GroupTimeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", TFStateView.class);
    target.tvPublishDesc = Utils.findRequiredViewAsType(source, R.id.tv_publish_desc, "field 'tvPublishDesc'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onClick'");
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateView = null;
    target.tvPublishDesc = null;
    target.llEmpty = null;

    publishView.setOnClickListener(null);
    publishView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
  }
}
