/*
 * Click listener set on each image in the header pager; it opens the photo viewer through
 * openTimePhoto on the owning activity.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleTimeDetailActivity$1 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$1(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openTimePhoto(view);
    }
}
