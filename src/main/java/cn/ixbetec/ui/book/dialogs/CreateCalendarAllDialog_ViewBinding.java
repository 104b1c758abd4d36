/*
 * Looks up the seven views of a CreateCalendarAllDialog in an inflated view tree and stores them
 * in the dialog's fields, then clears those fields again on unbind. The constructor does every
 * lookup at once and unbind undoes them. The two methods share only the target reference, which is
 * set from construction until the first unbind.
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

public class CreateCalendarAllDialog_ViewBinding implements Unbinder {
    private CreateCalendarAllDialog target;

    @UiThread
    public CreateCalendarAllDialog_ViewBinding(CreateCalendarAllDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and the quoted
        // field name goes into that error, so a layout change fails here rather than on first use.
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.btnCreateNow = Utils.findRequiredViewAsType(source, R.id.btn_create_now, "field 'btnCreateNow'", AppCompatButton.class);
        target.rbHorizontal = Utils.findRequiredViewAsType(source, R.id.rb_horizontal, "field 'rbHorizontal'", RadioButton.class);
        target.rbVertical = Utils.findRequiredViewAsType(source, R.id.rb_vertical, "field 'rbVertical'", RadioButton.class);
        target.icClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'icClose'", ImageView.class);
        target.rbHorizontalMagic = Utils.findRequiredViewAsType(source, R.id.rb_horizontal_magic, "field 'rbHorizontalMagic'", RadioButton.class);
        target.rbVerticalMagic = Utils.findRequiredViewAsType(source, R.id.rb_vertical_magic, "field 'rbVerticalMagic'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCalendarAllDialog target = this.target;
        // A second call fails here, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgType = null;
        target.btnCreateNow = null;
        target.rbHorizontal = null;
        target.rbVertical = null;
        target.icClose = null;
        target.rbHorizontalMagic = null;
        target.rbVerticalMagic = null;
    }
}
