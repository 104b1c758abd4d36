/*
 * Click handler that asks its PodActivity to confirm deleting the book it currently holds, passing
 * the book id and the book type converted to a string.
 */
package cn.ixbetec.ui.pod;

import android.view.View;

class PodActivityClickListener implements View.OnClickListener {
    final PodActivity activity;
    PodActivityClickListener(PodActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.confirmDeleteBook(activity.bookObj.getBookId(), String.valueOf(activity.bookObj.getBookType()));
    }
}
