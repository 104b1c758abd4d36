/*
 * ButterKnife binding that fills the fragment's recycler view and swipe layout from the inflated
 * view. It fails if either id is missing or has another view type, and clears both fields on
 * unbind.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupActionAlbumFragment_ViewBinding implements Unbinder {
  private GroupActionAlbumFragment target;

  public GroupActionAlbumFragment_ViewBinding(GroupActionAlbumFragment target, View source) {
    this.target = target;

    target.rvAlbumList = Utils.findRequiredViewAsType(source, R.id.rv_album_list, "field 'rvAlbumList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupActionAlbumFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbumList = null;
    target.swipeRefreshLayout = null;
  }
}
