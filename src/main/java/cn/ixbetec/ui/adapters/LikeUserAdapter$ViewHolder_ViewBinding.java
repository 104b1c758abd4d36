package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * Binds the avatar view, which must exist as an ImageView.
 */
public class LikeUserAdapter$ViewHolder_ViewBinding implements Unbinder {

    private LikeUserAdapter.ViewHolder target;

    public LikeUserAdapter$ViewHolder_ViewBinding(LikeUserAdapter.ViewHolder target, View source) {

        this.target = target;

        this.target.mLikeUserAvatar = Utils.findRequiredViewAsType(source, R.id.like_user_avatar, "field 'mLikeUserAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {

        LikeUserAdapter.ViewHolder target = this.target;

        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLikeUserAvatar = null;
    }
}
