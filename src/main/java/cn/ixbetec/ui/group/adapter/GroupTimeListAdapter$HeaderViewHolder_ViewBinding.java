/*
 * Fills the list header holder's count text and delete icon from the row layout by resource ID and
 * nulls them on unbind; a missing or mistyped view throws during construction.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupTimeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private GroupTimeListAdapter.HeaderViewHolder target;

    public GroupTimeListAdapter$HeaderViewHolder_ViewBinding(GroupTimeListAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupTimeListAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw at the null check above.
        this.target = null;

        target.tvCount = null;
        target.ivDelete = null;
    }
}
