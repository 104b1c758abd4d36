/*
 * Binds TFDialog's title, title divider, message, both buttons and main layout to views found by
 * id in a source view. unbind releases them again so the dialog keeps no view references.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TFDialog_ViewBinding implements Unbinder {
    private TFDialog target;

    public TFDialog_ViewBinding(TFDialog target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup fail, with the field name in
        // the error.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogTitleLine = Utils.findRequiredViewAsType(source, R.id.dialog_title_line, "field 'dialogTitleLine'", ImageView.class);
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
        target.dialogNegativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_negative_button, "field 'dialogNegativeButton'", TextView.class);
        target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_positive_button, "field 'dialogPositiveButton'", TextView.class);
        target.dialogMain = Utils.findRequiredViewAsType(source, R.id.dialog_main, "field 'dialogMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TFDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so calling unbind twice throws instead of silently
        // repeating.
        this.target = null;

        target.dialogTitle = null;
        target.dialogTitleLine = null;
        target.dialogMessage = null;
        target.dialogNegativeButton = null;
        target.dialogPositiveButton = null;
        target.dialogMain = null;
    }
}
