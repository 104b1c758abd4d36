/*
 * Binds the six views of a calendar page row, including the cover image, add-picture view, edit
 * button, background image and make layout, to the holder's fields. unbind drops the target first
 * and then nulls each field, so calling it twice fails.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class MakeCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MakeCalendarAdapter.ViewHolder target;

    public MakeCalendarAdapter$ViewHolder_ViewBinding(MakeCalendarAdapter.ViewHolder target, View source) {

        this.target = target;

        this.target.ivCalendarCover = Utils.findRequiredViewAsType(source, R.id.iv_calendar_cover, "field 'ivCalendarCover'", ImageView.class);
        // The add-picture control is an ImageView bound from the ic_add_pic id.
        this.target.btnAddPic = Utils.findRequiredViewAsType(source, R.id.ic_add_pic, "field 'btnAddPic'", ImageView.class);
        this.target.btnEditCalendar = Utils.findRequiredViewAsType(source, R.id.btn_edit_calendar, "field 'btnEditCalendar'", Button.class);
        this.target.ivModule = Utils.findRequiredViewAsType(source, R.id.iv_calendar_module, "field 'ivModule'", ImageView.class);
        // rlMake is bound as a LinearLayout; a different view type under this id makes the lookup
        // fail.
        this.target.rlMake = Utils.findRequiredViewAsType(source, R.id.rl_make_calendar, "field 'rlMake'", LinearLayout.class);
        this.target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_calendar_edit, "field 'ivCover'", ImageView.class);
    }

    @Override
    public void unbind() {

        MakeCalendarAdapter.ViewHolder target = this.target;

        // A binder that was already unbound has a null target, and a second call is reported as an
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivCalendarCover = null;
        target.btnAddPic = null;
        target.btnEditCalendar = null;
        target.ivModule = null;
        target.rlMake = null;
        target.ivCover = null;
    }
}
