/*
 * Retry listener for the state view: a retry reloads the list from page 1 through the activity's
 * static page loader.
 */
package cn.ixbetec.activities;

import com.github.lorrovia.svr.stateview.StateView;

class CircleEventListActivity$1 implements StateView.RetryListener {

    final CircleEventListActivity activity;

    CircleEventListActivity$1(CircleEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        CircleEventListActivity.loadPage(this.activity, 1);
    }
}
