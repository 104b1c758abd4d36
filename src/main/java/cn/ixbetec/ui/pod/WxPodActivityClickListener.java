/*
 * Click handler that asks its WxPodActivity to confirm deleting the book it currently holds,
 * passing the book id and the book type as a string.
 */
package cn.ixbetec.ui.pod;

import android.view.View;

class WxPodActivityClickListener implements View.OnClickListener {
    final WxPodActivity activity;
    WxPodActivityClickListener(WxPodActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.confirmDelete(activity.bookObj.getBookId(), String.valueOf(activity.bookObj.getBookType()));
    }
}
