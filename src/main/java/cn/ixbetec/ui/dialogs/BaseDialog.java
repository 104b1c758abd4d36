package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * A dialog fragment built from two parts a subclass supplies: the dialog window and its content.
 */
public abstract class BaseDialog extends DialogFragment {

    protected abstract View createView();

    protected abstract Dialog createDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        dialog.setContentView(createView());
        return dialog;
    }
}
