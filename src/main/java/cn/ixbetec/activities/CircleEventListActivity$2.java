package cn.ixbetec.activities;

import android.view.View;
import android.widget.AbsListView;

import cn.ixbetec.managers.listeners.IPTRListener;

/**
 * Pull-to-refresh callbacks. Pull-down reloads page 1; pull-up asks for the page after the latest
 * one.
 */
class CircleEventListActivity$2 implements IPTRListener {

    final CircleEventListActivity activity;

    CircleEventListActivity$2(CircleEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTFPullDownToRefresh(View view) {
        CircleEventListActivity.loadPage(this.activity, 1);
    }

    @Override
    public void onTFPullUpToRefresh(View view) {
        // The next page is one past the page of the last successful response, or page 1 when there
        // is none yet. After a successful load, pull-up stays enabled only while that response was
        // not the last page.
        int nextPage = this.activity.response == null ? 1 : 1 + this.activity.response.getCurrentPage();
        CircleEventListActivity.loadPage(this.activity, nextPage);
    }

    @Override
    public void onScrollUp(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollDown(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
