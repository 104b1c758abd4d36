/*
 * Fills the image holder's single ImageView field from the row layout by ID and nulls it on
 * unbind; a missing or wrongly typed view makes construction throw.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupTimeDetailAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private GroupTimeDetailAdapter.ImageViewHolder target;

    public GroupTimeDetailAdapter$ImageViewHolder_ViewBinding(GroupTimeDetailAdapter.ImageViewHolder target, View source) {
        this.target = target;

        target.ivGridItem = Utils.findRequiredViewAsType(source, R.id.iv_grid_item, "field 'ivGridItem'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupTimeDetailAdapter.ImageViewHolder target = this.target;
        // A second unbind finds target already null and throws, so unbind may be called at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGridItem = null;
    }
}
