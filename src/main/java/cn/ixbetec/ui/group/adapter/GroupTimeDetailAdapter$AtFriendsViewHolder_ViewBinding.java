/*
 * Binds the at-friends row holder's grid, count label and mark-member label by resource ID, and
 * releases them on unbind. The constructor runs when ButterKnife.bind is called on the holder;
 * unbind may run once, after which the holder's fields are null.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

public class GroupTimeDetailAdapter$AtFriendsViewHolder_ViewBinding implements Unbinder {
    private GroupTimeDetailAdapter.AtFriendsViewHolder target;

    public GroupTimeDetailAdapter$AtFriendsViewHolder_ViewBinding(GroupTimeDetailAdapter.AtFriendsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the inflated row or the view has another
        // class, so the row layout must contain all three IDs.
        target.gvAtFriends = Utils.findRequiredViewAsType(source, R.id.gv_at_friends, "field 'gvAtFriends'", NoScrollGridView.class);
        target.tvAtCount = Utils.findRequiredViewAsType(source, R.id.tv_at_count, "field 'tvAtCount'", TextView.class);
        target.tvMarkMember = Utils.findRequiredViewAsType(source, R.id.tv_mark_member, "field 'tvMarkMember'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupTimeDetailAdapter.AtFriendsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvAtFriends = null;
        target.tvAtCount = null;
        target.tvMarkMember = null;
    }
}
