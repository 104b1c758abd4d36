/*
 * Binds CommentDetailActivity's annotated view fields by looking up each id in the given root view
 * and assigning the result to the target. unbind nulls every field that the constructor set and
 * drops the target reference, so a second unbind call throws.
 */
package cn.ixbetec.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ExpressionEditText;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup is "required": Utils.findRequiredViewAsType fails if the id is missing from the
    // layout or has the wrong type, and the quoted field name is used in that error.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mCommentDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.comment_detail_comment_input, "field 'mCommentDetailCommentInput'", ExpressionEditText.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rootClickView = Utils.findRequiredView(source, R.id.root_click_view, "field 'rootClickView'");
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A cleared target means unbind already ran; a repeat call is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarLayout = null;
    target.mToolBar = null;
    target.mStateView = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mCommentDetailCommentInput = null;
    target.rlMain = null;
    target.rootClickView = null;
  }
}
