/*
 * Pull-to-refresh and scroll callbacks for the comment list. Pulling down sets isRefreshing, so
 * loadComments fetches the first page and replaces the list; it also reloads the detail. Pulling
 * up clears the flag, so the next page is appended after the last loaded comment. Scrolling up
 * hides the comment input and scrolling down brings it back.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.AbsListView;

import cn.ixbetec.managers.listeners.IPTRListener;

class CircleTimeDetailActivity$6 implements IPTRListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$6(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(View refreshView) {
        this.activity.isRefreshing = true;
        this.activity.loadComments();
        this.activity.loadDetail();
    }

    @Override
    public void onPullUpToRefresh(View refreshView) {
        this.activity.isRefreshing = false;
        this.activity.loadComments();
    }

    @Override
    public void onScrollUp(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.hideInputPanel();
    }

    @Override
    public void onScrollDown(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.showInputPanel();
    }
}
