/*
 * Send listener given to the comment input; pressing send runs the activity's sendComment, which
 * checks, encodes and posts the typed text.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleCommentDetailActivity$2 implements View.OnClickListener {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$2(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }


    public void onClick(View view) {
        activity.sendComment();
    }

}
