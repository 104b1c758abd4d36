/*
 * Butter Knife binding for MineActivity. The constructor finds each @BindView field's view in
 * source by id, casts it to the field's type and stores it on the activity. unbind releases the
 * activity and sets every one of those fields back to null.
 */
package cn.ixbetec.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ClockView;
import cn.ixbetec.ui.views.MineHeaderView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Runs when ButterKnife.bind is called; findRequiredViewAsType throws, naming the quoted field,
   * if an id is missing from the layout, so binding fails at once instead of leaving a null field.
   */
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    target.mLvContent = Utils.findRequiredViewAsType(source, R.id.lvContent, "field 'mLvContent'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mineHeaderView = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHeaderView'", MineHeaderView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mLlClockView = Utils.findRequiredViewAsType(source, R.id.llClockView, "field 'mLlClockView'", LinearLayout.class);
    target.mClockView = Utils.findRequiredViewAsType(source, R.id.clockView, "field 'mClockView'", ClockView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mMineTimeNull = Utils.findRequiredViewAsType(source, R.id.mine_time_null, "field 'mMineTimeNull'", FrameLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference to the activity is cleared before the fields, so the binding no
    // longer holds the activity.
    this.target = null;

    // Nulling the view fields lets the views be released with the activity's layout.
    target.mLvContent = null;
    target.mPtrLayout = null;
    target.mToolBar = null;
    target.appBarLayout = null;
    target.mineHeaderView = null;
    target.mTvDate = null;
    target.mLlClockView = null;
    target.mClockView = null;
    target.mTvTime = null;
    target.collapsingToolbarLayout = null;
    target.mMineTimeNull = null;
    target.mStateView = null;
  }
}
