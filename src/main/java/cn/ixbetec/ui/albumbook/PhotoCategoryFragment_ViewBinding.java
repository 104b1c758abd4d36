/*
 * Binds the bucket list RecyclerView into PhotoCategoryFragment's rvBuckets field and clears it on
 * unbind; a second unbind call throws IllegalStateException.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PhotoCategoryFragment_ViewBinding implements Unbinder {
    private PhotoCategoryFragment target;

    public PhotoCategoryFragment_ViewBinding(PhotoCategoryFragment target, View source) {
        this.target = target;

        // Fails when the layout has no view with this id, or when that view is not a RecyclerView.
        target.rvBuckets = Utils.findRequiredViewAsType(source, R.id.rv_bucket_list, "field 'rvBuckets'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhotoCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBuckets = null;
    }
}
