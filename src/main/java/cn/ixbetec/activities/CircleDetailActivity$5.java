/*
 * Continue button of the unfinished-album dialog: closes the dialog and opens the time selection
 * screen with 2 and the selected count that was passed to showUnfinishedDialog.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleDetailActivity$5 implements View.OnClickListener {
    final CircleDetailActivity activity;
    final int mode;

    CircleDetailActivity$5(CircleDetailActivity activity, int i) {
        this.activity = activity;
        this.mode = i;
    }

    @Override
    public void onClick(View v) {
        this.activity.smileDialog.dismiss();
        CircleSelectTimeActivity.launch(this.activity, this.activity.circleId, 2, this.mode);
    }
}
