/*
 * Click listener placed on the activity's state view; a tap calls loadComments, so the state view
 * also serves as a retry control for the comment list.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleCommentDetailActivity$1 implements View.OnClickListener {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$1(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }


    public void onClick(View view) {
        activity.loadComments();
    }

}
