/*
 * Binds the activity's seven view fields by id from a source view and clears them again on unbind.
 * The constructor fails through ButterKnife's required-view lookup when a view is missing or has
 * the wrong type. unbind runs only once: it sets target to null, so a second call throws.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ClockView;

public class BookListModeActivity_ViewBinding implements Unbinder {
  private BookListModeActivity target;

  public BookListModeActivity_ViewBinding(BookListModeActivity target, View source) {
    this.target = target;

    // Each lookup names its field so a failure message points to it; mVClockLine is fetched as a
    // plain View, so no type is checked for it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVClockLine = Utils.findRequiredView(source, R.id.vClockLine, "field 'mVClockLine'");
    target.mClockView = Utils.findRequiredViewAsType(source, R.id.clockView, "field 'mClockView'", ClockView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookListModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVClockLine = null;
    target.mClockView = null;
    target.mTvTime = null;
    target.mTvDate = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
  }
}
