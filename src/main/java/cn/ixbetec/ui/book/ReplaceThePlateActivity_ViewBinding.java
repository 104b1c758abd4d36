/*
 * Fills the toolbar, preview image and list fields of a ReplaceThePlateActivity from its content
 * view and clears them on unbind. The activity's ButterKnife.bind(this) creates it after
 * setContentView.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * ReplaceThePlateActivity View Dependency Injection
 * @see ReplaceThePlateActivity
 *
 */
public class ReplaceThePlateActivity_ViewBinding implements Unbinder{

    private ReplaceThePlateActivity target;

    public ReplaceThePlateActivity_ViewBinding(ReplaceThePlateActivity target,View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or belongs to another view class, so
        // a layout that drops one of these ids fails here.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvPreviewPlate = Utils.findRequiredViewAsType(source, R.id.iv_preview_plate, "field 'mIvPreviewPlate'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReplaceThePlateActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvPreviewPlate = null;
        target.mRecyclerView = null;
    }
}
