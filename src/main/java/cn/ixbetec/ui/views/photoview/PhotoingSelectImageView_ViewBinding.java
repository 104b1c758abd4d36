/*
 * ButterKnife binding for PhotoingSelectImageView. The constructor looks up four child views by id
 * in the source view and assigns them to the target's fields, and unbind clears them again.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted field
 * name appears in the error.
 */
package cn.ixbetec.ui.views.photoview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioFrameLayout;

public class PhotoingSelectImageView_ViewBinding implements Unbinder {
    private PhotoingSelectImageView target;

    public PhotoingSelectImageView_ViewBinding(PhotoingSelectImageView target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.cbSel = Utils.findRequiredViewAsType(source, R.id.cb_sel, "field 'cbSel'", CheckBox.class);
        target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackGround'", ImageView.class);
        target.mRatioFrameLayout = Utils.findRequiredViewAsType(source, R.id.rfl_photo, "field 'mRatioFrameLayout'", RatioFrameLayout.class);
    }

    @Override
    public void unbind() {
        PhotoingSelectImageView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to the child views.
        target.ivPhoto = null;
        target.cbSel = null;
        target.mIvBackGround = null;
        target.mRatioFrameLayout = null;
    }
}
