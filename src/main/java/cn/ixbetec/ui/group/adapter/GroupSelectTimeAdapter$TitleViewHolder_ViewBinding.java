/*
 * Fills the title row holder of GroupSelectTimeAdapter with its title text and select-all
 * checkbox, both found by id in the row view, and clears them again in unbind. Both lookups are
 * required. unbind throws on a second call, because the first call nulls the target reference.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupSelectTimeAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private GroupSelectTimeAdapter.TitleViewHolder target;

    public GroupSelectTimeAdapter$TitleViewHolder_ViewBinding(GroupSelectTimeAdapter.TitleViewHolder target,
                                                              View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cbAllSel = Utils.findRequiredViewAsType(source, R.id.cb_all_sel, "field 'cbAllSel'", CheckBox.class);
    }

    @Override
    public void unbind() {
        GroupSelectTimeAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.cbAllSel = null;
    }
}
