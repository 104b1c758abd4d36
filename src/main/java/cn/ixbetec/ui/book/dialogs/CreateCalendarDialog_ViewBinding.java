/*
 * Binds the six views of CreateCalendarDialog from an inflated view tree into its fields and nulls
 * them again on unbind. It holds the dialog as target only between those two calls.
 */
package cn.ixbetec.ui.book.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CreateCalendarDialog_ViewBinding implements Unbinder {
    private CreateCalendarDialog target;

    @UiThread
    public CreateCalendarDialog_ViewBinding(CreateCalendarDialog target, View source) {
        this.target = target;

        // Any id missing from the layout, or bound to a view of another class, throws with the
        // quoted field name in the message, so the dialog fails while binding rather than on first
        // use.
        target.llHorizontal = Utils.findRequiredViewAsType(source, R.id.ll_horizontal, "field 'llHorizontal'", LinearLayout.class);
        target.ivHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_horizontal, "field 'ivHorizontal'", ImageView.class);
        target.llVertical = Utils.findRequiredViewAsType(source, R.id.ll_vertical, "field 'llVertical'", LinearLayout.class);
        target.ivVertical = Utils.findRequiredViewAsType(source, R.id.iv_vertical, "field 'ivVertical'", ImageView.class);
        target.btnCreateNow = Utils.findRequiredViewAsType(source, R.id.btn_create_now, "field 'btnCreateNow'", AppCompatButton.class);
        target.icClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'icClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCalendarDialog target = this.target;
        // Unbinding twice throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHorizontal = null;
        target.ivHorizontal = null;
        target.llVertical = null;
        target.ivVertical = null;
        target.btnCreateNow = null;
        target.icClose = null;
    }
}
