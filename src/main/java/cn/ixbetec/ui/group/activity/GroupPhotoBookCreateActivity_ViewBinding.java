/*
 * Looks up each view of the create screen's layout by id and stores it in the matching field of
 * the activity. Its unbind clears those fields.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class GroupPhotoBookCreateActivity_ViewBinding implements Unbinder {

    /**
     * The target.
     */
    private GroupPhotoBookCreateActivity target;

    /**
     * Instantiates a new Group photo book create activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public GroupPhotoBookCreateActivity_ViewBinding(GroupPhotoBookCreateActivity target, View source) {
        // findRequiredViewAsType finds the view by id in source and casts it to the class given.
        // It fails with the quoted field name when the view is missing or is of another type.
        this.target = target;
        target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tv_content_type, "field 'tvContentType'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.tfStateView = Utils.findRequiredViewAsType(source, R.id.tf_stateView, "field 'tfStateView'", TFStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvSelectPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_select_photo_count, "field 'tvSelectPhotoCount'", TextView.class);
        target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        GroupPhotoBookCreateActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so a binding can be released only once.
        this.target = null;

        target.tvContentType = null;
        target.toolbar = null;
        target.rvPhotos = null;
        target.tfStateView = null;
        target.tvEmpty = null;
        target.tvSelectPhotoCount = null;
        target.cbRight = null;
    }
}
