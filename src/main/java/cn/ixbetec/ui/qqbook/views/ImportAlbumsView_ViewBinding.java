/*
 * Fills the ImportAlbumsView fields from an inflated layout and clears them again. The constructor
 * looks up each view by id and expected type. unbind sets the fields back to null so the holder no
 * longer refers to the layout's views.
 */
package cn.ixbetec.ui.qqbook.views;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImportAlbumsView_ViewBinding implements Unbinder {
    private ImportAlbumsView target;

    public ImportAlbumsView_ViewBinding(ImportAlbumsView target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has a different
        // type, so the field is never left null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ImportAlbumsView target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.progressBar = null;
        target.btnCheck = null;
    }
}
