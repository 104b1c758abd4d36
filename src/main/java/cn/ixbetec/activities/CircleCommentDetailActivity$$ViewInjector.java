/*
 * Connects CircleCommentDetailActivity's view fields to views in its layout and later releases
 * them. inject handles five ids in turn, passing the finder's result for each through castView,
 * which casts it to the field's declared type and uses the quoted field text as the description.
 * reset nulls the same five fields.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.ExpressionEditText;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleCommentDetailActivity$$ViewInjector<T extends CircleCommentDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Must run before the activity touches stateView, listView, ptrLayout, commentInput or
   * mainLayout. The activity calls ButterKnife.inject(this) in onCreate right after
   * setContentView, so the ids resolve against that layout.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    StateView mstateView = (StateView) finder.castView((View) finder.a(source, R.id.state_view, "field 'mStateView'"), R.id.state_view, "field 'mStateView'");
    target.stateView = mstateView;
    ListView mpull_refresh_list = (ListView) finder.castView((View) finder.a(source, R.id.pull_refresh_list, "field 'mPullRefreshList'"), R.id.pull_refresh_list, "field 'mPullRefreshList'");
    target.listView = mpull_refresh_list;
    PullToRefreshLayout mptr_layout = (PullToRefreshLayout) finder.castView((View) finder.a(source, R.id.ptr_layout, "field 'mPtrLayout'"), R.id.ptr_layout, "field 'mPtrLayout'");
    target.ptrLayout = mptr_layout;
    ExpressionEditText mcommentDetailCommentInput = (ExpressionEditText) finder.castView((View) finder.a(source, R.id.commentDetailCommentInput, "field 'mCommentDetailCommentInput'"), R.id.commentDetailCommentInput, "field 'mCommentDetailCommentInput'");
    target.commentInput = mcommentDetailCommentInput;
    RelativeLayout mrlMain = (RelativeLayout) finder.castView((View) finder.a(source, R.id.rlMain, "field 'rlMain'"), R.id.rlMain, "field 'rlMain'");
    target.mainLayout = mrlMain;
  }

  @Override
  public void reset(T target) {
    target.stateView = null;
    target.listView = null;
    target.ptrLayout = null;
    target.commentInput = null;
    target.mainLayout = null;
  }
}
