/*
 * Click listener that only dismisses the dialog handed to its constructor, whichever view was
 * clicked.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;

import cn.ixbetec.ui.dialogs.TFDialog;

class ForgetPassDialogDismissListener implements View.OnClickListener {
    private final TFDialog dialog;

    ForgetPassDialogDismissListener(ForgetPassFragment fragment, TFDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
