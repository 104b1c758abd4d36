/*
 * Connects the text row holder to its title and content TextViews, looked up by ID in the inflated
 * row, and releases both references on unbind. Binding throws if either ID is absent.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupTimeDetailAdapter$TextContentViewHolder_ViewBinding implements Unbinder {
    private GroupTimeDetailAdapter.TextContentViewHolder target;

    public GroupTimeDetailAdapter$TextContentViewHolder_ViewBinding(GroupTimeDetailAdapter.TextContentViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupTimeDetailAdapter.TextContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views after unbinding.
        target.tvTitle = null;
        target.tvContent = null;
    }
}
