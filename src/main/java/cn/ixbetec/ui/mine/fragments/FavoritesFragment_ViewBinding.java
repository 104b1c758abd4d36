/*
 * Assigns FavoritesFragment's three view fields by looking up ids in the source view, using
 * ButterKnife's required lookup that fails when a view is missing or of the wrong type. unbind
 * nulls those same fields.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment fragment;

  public FavoritesFragment_ViewBinding(FavoritesFragment fragment, View source) {
    this.fragment = fragment;
    fragment.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    fragment.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.fragment;
    // A second unbind throws, because the first one already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, which marks the bindings as released.
    this.fragment = null;
    target.contentRecyclerView = null;
    target.stateView = null;
    target.swipeRefreshLayout = null;
  }
}
