/*
 * Binds the three views of a NewAddGroupPhotoListAdapter.ViewHolder from its item view by id, and
 * clears them again on unbind.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class NewAddGroupPhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewAddGroupPhotoListAdapter.ViewHolder target;

    public NewAddGroupPhotoListAdapter$ViewHolder_ViewBinding(NewAddGroupPhotoListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in its message.
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mCbPhotoSelect = Utils.findRequiredViewAsType(source, R.id.cb_photo_select, "field 'mCbPhotoSelect'", CheckBox.class);
        target.mRlStatement = Utils.findRequiredViewAsType(source, R.id.rl_statement, "field 'mRlStatement'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewAddGroupPhotoListAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPhoto = null;
        target.mCbPhotoSelect = null;
        target.mRlStatement = null;
    }
}
