/*
 * Send-button listener for the comment input; it hands off to sendComment, which checks the text
 * and posts it.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleTimeDetailActivity$5 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$5(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendComment();
    }
}
