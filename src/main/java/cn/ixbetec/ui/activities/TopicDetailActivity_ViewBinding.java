/*
 * Binds the four ButterKnife-annotated views of TopicDetailActivity. The constructor looks up each
 * id in the given root view and assigns the view to the activity's package-private field, and
 * unbind clears those fields again.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ExpressionEditText;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the named class;
    // the quoted field name is used in that error message.
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mTimeDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.time_detail_comment_input, "field 'mTimeDetailCommentInput'", ExpressionEditText.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound fields are cleared; header views found later by initViews are untouched.
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mTimeDetailCommentInput = null;
    target.mToolBar = null;
  }
}
