/*
 * Connects GiftCardDialog's annotated fields to views in an inflated layout and later releases
 * them. The constructor fills every field from the source view, and unbind nulls the same fields
 * so the dialog holds no views once its view is destroyed.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GiftCardDialog_ViewBinding implements Unbinder {

    private GiftCardDialog target;

    /**
     * Each lookup fails if the id is missing from the source view or the view is not of the given
     * type; the string names the field in that error.
     */
    public GiftCardDialog_ViewBinding(GiftCardDialog target, View source) {
        this.target = target;

        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
        target.dialogNegativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_negative_button, "field 'dialogNegativeButton'", TextView.class);
        target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_positive_button, "field 'dialogPositiveButton'", TextView.class);
        target.dialogMain = Utils.findRequiredViewAsType(source, R.id.dialog_main, "field 'dialogMain'", LinearLayout.class);
        target.lineH = Utils.findRequiredViewAsType(source, R.id.line_h, "field 'lineH'", ImageView.class);
        target.lineV = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'lineV'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiftCardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a second unbind call hit the null check above
        // and throw.
        this.target = null;

        target.dialogTitle = null;
        target.dialogMessage = null;
        target.dialogNegativeButton = null;
        target.dialogPositiveButton = null;
        target.dialogMain = null;
        target.lineH = null;
        target.lineV = null;
    }
}
