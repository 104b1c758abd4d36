/*
 * Assigns PopBottomDialog's three item text views from a source view by id, and nulls them again
 * on unbind.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PopBottomDialog_ViewBinding implements Unbinder
{
    private PopBottomDialog target;

    public PopBottomDialog_ViewBinding(PopBottomDialog target, View source)
    {
        this.target = target;

        // A lookup fails on a missing id or a view that is not a TextView, and the field name
        // appears in the error.
        target.mItem1 = Utils.findRequiredViewAsType(source, R.id.dialog_item1_tv, "field 'mItem1'", TextView.class);
        target.mItem2 = Utils.findRequiredViewAsType(source, R.id.dialog_item2_tv, "field 'mItem2'", TextView.class);
        target.mItem3 = Utils.findRequiredViewAsType(source, R.id.dialog_item3_tv, "field 'mItem3'", TextView.class);
    }

    @Override
    public void unbind()
    {
        PopBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a repeated unbind into an IllegalStateException.
        this.target = null;

        target.mItem1 = null;
        target.mItem2 = null;
        target.mItem3 = null;   }
}
