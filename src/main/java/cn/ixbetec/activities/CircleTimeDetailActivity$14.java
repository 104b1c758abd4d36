/*
 * Share-dialog action offered to all other users; it opens the report screen through reportTime on
 * the owning activity.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleTimeDetailActivity$14 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$14(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.reportTime();
    }
}
