/*
 * ButterKnife binder that fills the four ImageView fields of CircleFloatButtonView by id from the
 * inflated hierarchy and nulls them again on unbind. Utils.findRequiredViewAsType fails if an id
 * is missing or the view has another type.
 */
package cn.ixbetec.ui.circle.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleFloatButtonView_ViewBinding implements Unbinder {
    private CircleFloatButtonView target;

    public CircleFloatButtonView_ViewBinding(CircleFloatButtonView target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
        target.btnPicture = Utils.findRequiredViewAsType(source, R.id.btn_picture, "field 'btnPicture'", ImageView.class);
        target.btnPhotograph = Utils.findRequiredViewAsType(source, R.id.btn_photograph, "field 'btnPhotograph'", ImageView.class);
        target.btnScanner = Utils.findRequiredViewAsType(source, R.id.btn_scanner, "field 'btnScanner'", ImageView.class);
    }

    @Override
    public void unbind() {
        CircleFloatButtonView target = this.target;
        // Clearing target first makes unbind a one-time call; a second call throws instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMore = null;
        target.btnPicture = null;
        target.btnPhotograph = null;
        target.btnScanner = null;
    }
}
