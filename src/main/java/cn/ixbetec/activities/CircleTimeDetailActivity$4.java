/*
 * Cancel action of the delete-comment dialog. It dismisses the dialog and clears the isDeleting
 * flag that showDeleteDialog set, so taps on comments in subComment start replies again.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.TougueDialog;

class CircleTimeDetailActivity$4 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;
    final TougueDialog dialog;

    CircleTimeDetailActivity$4(CircleTimeDetailActivity activity, TougueDialog tougueDialog) {
        this.activity = activity;
        this.dialog = tougueDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.isDeleting = false;
    }
}
