/*
 * Binds the avatar and name views of one member cell to the list adapter's ViewHolder by resource
 * ID, and clears them on unbind. The cell layout must contain both IDs, with the avatar being a
 * CircleImageView, or construction throws.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupTimeDetailMarkMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupTimeDetailMarkMemberAdapter.ViewHolder target;

    public GroupTimeDetailMarkMemberAdapter$ViewHolder_ViewBinding(GroupTimeDetailMarkMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupTimeDetailMarkMemberAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
    }
}
