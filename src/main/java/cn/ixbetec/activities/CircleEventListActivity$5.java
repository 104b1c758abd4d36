/*
 * Click listener that closes the guide popup it was built with; the activity attaches it to an
 * image inside that guide.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.PopupWindow;

class CircleEventListActivity$5 implements View.OnClickListener {

    final CircleEventListActivity activity;
    final PopupWindow window;

    CircleEventListActivity$5(CircleEventListActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
    }
}
