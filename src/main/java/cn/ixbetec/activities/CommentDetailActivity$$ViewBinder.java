/*
 * Looks up each view the comment detail screen needs by its resource id through ButterKnife's
 * Finder and stores it in the matching field of the target activity, and clears those fields again
 * on unbind. bind needs the target's layout to be set first, because findRequiredView fails for
 * any id it cannot find and uses the quoted field name in that failure.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and then casts it to the type of the field it is stored in,
    // so a view of the wrong type fails here rather than at first use.
    view = finder.findRequiredView(source, 2131624113, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, 2131624113, "field 'appbarLayout'");
    view = finder.findRequiredView(source, 2131624132, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624132, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624270, "field 'mCommentDetailCommentInput'");
    target.mCommentDetailCommentInput = finder.castView(view, 2131624270, "field 'mCommentDetailCommentInput'");
    view = finder.findRequiredView(source, 2131624269, "field 'rlMain'");
    target.rlMain = finder.castView(view, 2131624269, "field 'rlMain'");
    // rootClickView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, 2131624271, "field 'rootClickView'");
    target.rootClickView = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields hold null, so the activity must not touch them until bind runs
    // again.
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
