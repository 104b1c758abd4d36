/*
 * Share-dialog action offered to the circle creator or the author; it opens the delete
 * confirmation through showDeleteConfirm.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleTimeDetailActivity$13 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$13(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showDeleteConfirm();
    }
}
