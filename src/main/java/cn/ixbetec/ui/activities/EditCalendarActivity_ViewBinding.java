/*
 * Wires the views of the calendar-editing activity's layout into its fields and sends taps on the
 * cancel and OK buttons to one handler on that activity. The constructor finds each required view
 * by id under the source view and casts it to its field's type. unbind reverses this by nulling
 * the fields and detaching the listeners, so it belongs after construction and may run only once.
 * The two button views are also kept here so their listeners can still be removed after the
 * activity's own fields are cleared.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.AbsoluteLayout.ImageLayout;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class EditCalendarActivity_ViewBinding implements Unbinder {
    private EditCalendarActivity target;

    /**
     * Held only so unbind can remove the click listener; the target's btnCancel field is nulled
     * separately.
     */
    private View btnCancelView;
    private View btnOkView;

    public EditCalendarActivity_ViewBinding(final EditCalendarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout, and the quoted text
        // names the field in that error.
        target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendarContainer'", ImageLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.recyclerViewSelectModule = Utils.findRequiredViewAsType(source, R.id.recyclerView_select_module, "field 'recyclerViewSelectModule'", RecyclerView.class);
        // One lookup serves both the btnCancel field and the click listener, so the view is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'clickTextGravity'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same method with the tapped view, so the activity must
                // tell cancel from OK by that view, for example by its id.
                target.clickTextGravity(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'clickTextGravity'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickTextGravity(clickedView);
            }
        });
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", EditText.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.ll_split = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'll_split'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        EditCalendarActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarContainer = null;
        target.tvMsg = null;
        target.recyclerViewSelectModule = null;
        target.btnCancel = null;
        target.btnOk = null;
        target.contentText = null;
        target.editLayout = null;
        target.stateView = null;
        target.ll_split = null;
        target.toolbar = null;

        // The anonymous listeners capture target, so removing them drops that reference from the
        // button views.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
