/*
 * Pull-to-refresh and scroll callbacks for the comment list. Pulling down reloads the first page
 * and the like users, pulling up loads the next page, and scrolling up or down hides or shows the
 * comment input.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.AbsListView;

import cn.ixbetec.managers.listeners.IPTRListener;

class CircleCommentDetailActivity$3 implements IPTRListener {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$3(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }

    @Override
    public void onPullDownToRefresh(View view) {
        // Set before loadComments, which reads it to choose the paging id; the response handler
        // reads it again to decide between clearing and appending.
        activity.isRefresh = true;
        activity.loadComments();
        activity.loadLikeUsers();
    }

    @Override
    public void onPullUpToRefresh(View view) {
        activity.isRefresh = false;
        activity.loadComments();
    }

    @Override
    public void onScrollUp(AbsListView view, int scrollState, int moveDistance, int diffY) {
        activity.hideCommentInput();
    }

    @Override
    public void onScrollDown(AbsListView view, int scrollState, int moveDistance, int diffY) {
        activity.showCommentInput();
    }

}
