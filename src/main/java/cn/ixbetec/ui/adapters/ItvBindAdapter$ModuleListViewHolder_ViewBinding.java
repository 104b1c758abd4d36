/*
 * Binds the name, number and delete-button views of a link row to the holder's fields and nulls
 * them again on unbind; the target reference is dropped first, so a second unbind call fails.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ItvBindAdapter$ModuleListViewHolder_ViewBinding implements Unbinder {

    private ItvBindAdapter.ModuleListViewHolder target;

    public ItvBindAdapter$ModuleListViewHolder_ViewBinding(ItvBindAdapter.ModuleListViewHolder target, View source) {

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the row
        // or has the wrong view type.
        this.target.mItvName = Utils.findRequiredViewAsType(source, R.id.itv_name, "field 'mItvName'", TextView.class);
        this.target.mItvNum = Utils.findRequiredViewAsType(source, R.id.itv_num, "field 'mItvNum'", TextView.class);
        this.target.mItvDel = Utils.findRequiredViewAsType(source, R.id.itv_del, "field 'mItvDel'", Button.class);
    }

    @Override
    public void unbind() {

        ItvBindAdapter.ModuleListViewHolder target = this.target;

        // A second unbind finds the target already null and is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mItvName = null;
        target.mItvNum = null;
        target.mItvDel = null;
    }
}
