/*
 * Retry listener for the activity's state view; a retry reloads the list from page 1.
 */
package cn.ixbetec.activities;

import com.github.lorrovia.svr.stateview.StateView;

class CircleDetailActivity$1 implements StateView.RetryListener {
    final CircleDetailActivity activity;

    CircleDetailActivity$1(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.requestPage(1);
    }
}
