/*
 * Looks up the expand bar's text and arrow views in the inflated row by resource ID and assigns
 * them to the holder, then clears them again on unbind.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupTimeDetailAdapter$ExpandedBarViewHolder_ViewBinding implements Unbinder {
    private GroupTimeDetailAdapter.ExpandedBarViewHolder target;

    public GroupTimeDetailAdapter$ExpandedBarViewHolder_ViewBinding(GroupTimeDetailAdapter.ExpandedBarViewHolder target, View source) {
        this.target = target;

        target.tvGridItem = Utils.findRequiredViewAsType(source, R.id.tv_grid_detail, "field 'tvGridItem'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupTimeDetailAdapter.ExpandedBarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind call hit the null check and
        // throw instead of passing silently.
        this.target = null;

        target.tvGridItem = null;
        target.ivArrow = null;
    }
}
