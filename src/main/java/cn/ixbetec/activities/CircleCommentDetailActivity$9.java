/*
 * Cancel-button listener of the delete dialog. It closes the dialog and clears dialogShowing so
 * that subComment responds again, and it sends no request.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.TougueDialog;

class CircleCommentDetailActivity$9 implements View.OnClickListener {

    final CircleCommentDetailActivity activity;

    final TougueDialog dialog;

    CircleCommentDetailActivity$9(
            CircleCommentDetailActivity outer, TougueDialog confirmDialog) {
        super();
        activity = outer;
        dialog = confirmDialog;
    }


    public void onClick(View view) {
        dialog.dismiss();
        activity.dialogShowing = false;
    }

}
