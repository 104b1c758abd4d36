/*
 * Binds the five views of CreateMagicCalendarDialog, including the radio group and its two
 * buttons, into the dialog's fields, and clears them on unbind.
 */
package cn.ixbetec.ui.book.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CreateMagicCalendarDialog_ViewBinding implements Unbinder {
    private CreateMagicCalendarDialog target;

    @UiThread
    public CreateMagicCalendarDialog_ViewBinding(CreateMagicCalendarDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view's class differs, with the
        // quoted field name in the message.
        target.icClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'icClose'", ImageView.class);
        target.rbHorizontalMagic = Utils.findRequiredViewAsType(source, R.id.rb_horizontal_magic, "field 'rbHorizontalMagic'", RadioButton.class);
        target.rbVerticalMagic = Utils.findRequiredViewAsType(source, R.id.rb_vertical_magic, "field 'rbVerticalMagic'", RadioButton.class);
        target.rgTypeMagic = Utils.findRequiredViewAsType(source, R.id.rg_type_magic, "field 'rgTypeMagic'", RadioGroup.class);
        target.btnCreateNow = Utils.findRequiredViewAsType(source, R.id.btn_create_now, "field 'btnCreateNow'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateMagicCalendarDialog target = this.target;
        // The null check makes a second unbind throw. Because target is set to null first, the
        // fields below are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icClose = null;
        target.rbHorizontalMagic = null;
        target.rbVerticalMagic = null;
        target.rgTypeMagic = null;
        target.btnCreateNow = null;
    }
}
