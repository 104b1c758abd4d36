/*
 * Looks up the five bound views of BaseRecyclerViewActivity in a source view by id and type, and
 * stores them in the activity's fields. unbind nulls them again and may run only once per binding.
 */
package cn.ixbetec.support.bases;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
  private BaseRecyclerViewActivity target;

  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the activity's
    // layout must contain all five ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerViewActivity target = this.target;
    // The target reference doubles as the bound flag. It is cleared on the first unbind, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so any later access to them must be
    // guarded.
    target.mToolbar = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mStateView = null;
    target.mAppbar = null;
  }
}
