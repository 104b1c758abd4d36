/*
 * Looks up the book grid holder's list, state view and swipe-refresh layout by id under the given
 * root, checking each view's class. unbind nulls them and throws IllegalStateException if called a
 * second time.
 */
package cn.ixbetec.ui.mine.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineBooksFragmentView_ViewBinding implements Unbinder {
  private MineBooksFragmentView target;

  public MineBooksFragmentView_ViewBinding(MineBooksFragmentView target, View source) {
    this.target = target;

    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    // The id is stateView in camel case, matching the @BindView annotation in
    // MineBooksFragmentView.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineBooksFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecyclerView = null;
    target.stateView = null;
    target.swipeRefreshLayout = null;
  }
}
