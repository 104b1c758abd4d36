/*
 * Fills IntegralDialog's three text fields from the inflated layout and clears them again on
 * unbind; a second unbind throws because target is nulled first.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class IntegralDialog_ViewBinding implements Unbinder {
    private IntegralDialog target;

    public IntegralDialog_ViewBinding(IntegralDialog target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent or the view is not a TextView, naming the field
        // in the error.
        target.todayIntegral = Utils.findRequiredViewAsType(source, R.id.integral_today, "field 'todayIntegral'", TextView.class);
        target.totalIntegral = Utils.findRequiredViewAsType(source, R.id.integral_total, "field 'totalIntegral'", TextView.class);
        target.seriesDay = Utils.findRequiredViewAsType(source, R.id.integral_series, "field 'seriesDay'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayIntegral = null;
        target.totalIntegral = null;
        target.seriesDay = null;
    }

}
