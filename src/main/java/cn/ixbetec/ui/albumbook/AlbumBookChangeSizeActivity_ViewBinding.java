/*
 * Connects the activity's view fields to views found by id in a source view, and clears them again
 * on unbind. The constructor fails through Utils.findRequiredViewAsType if an id is missing or its
 * view has another type. unbind nulls the same nine fields and may run once.
 */
package cn.ixbetec.ui.albumbook;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AlbumBookChangeSizeActivity_ViewBinding implements Unbinder {
    private AlbumBookChangeSizeActivity target;

    /**
     * Each lookup carries the field's name in its description, so a missing or mistyped view is
     * reported by field.
     */
    public AlbumBookChangeSizeActivity_ViewBinding(AlbumBookChangeSizeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.gvCategories = Utils.findRequiredViewAsType(source, R.id.gv_categories, "field 'gvCategories'", NoScrollGridView.class);
        target.gvBookSize = Utils.findRequiredViewAsType(source, R.id.gv_book_size, "field 'gvBookSize'", NoScrollGridView.class);
        target.btnOverride = Utils.findRequiredViewAsType(source, R.id.btn_override, "field 'btnOverride'", AppCompatButton.class);
        target.btnRebuild = Utils.findRequiredViewAsType(source, R.id.btn_rebuild, "field 'btnRebuild'", AppCompatButton.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.gvBookBinding = Utils.findRequiredViewAsType(source, R.id.gv_book_binding, "field 'gvBookBinding'", RecyclerView.class);
        target.mSelectTopic = Utils.findRequiredViewAsType(source, R.id.tv_select_topic,"field 'mSelectTopic'", TextView.class);
    }

    /**
     * target is dropped before the fields are cleared, so any later unbind sees the cleared state.
     */
    @Override
    public void unbind() {
        AlbumBookChangeSizeActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.appbarLayout = null;
        target.gvCategories = null;
        target.gvBookSize = null;
        target.btnOverride = null;
        target.btnRebuild = null;
        target.stateView = null;
        target.gvBookBinding = null;
        target.mSelectTopic = null;
    }
}
