/*
 * Fills the toolbar, select-all checkbox, list and state view of QQPhotoBookSelectGalleryView from
 * its inflated layout, and clears them on unbind. Each lookup fails at once if the id is missing
 * or the view's type does not match.
 */
package cn.ixbetec.ui.qqbook.views;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class QQPhotoBookSelectGalleryView_ViewBinding implements Unbinder {
    private QQPhotoBookSelectGalleryView target;

    public QQPhotoBookSelectGalleryView_ViewBinding(QQPhotoBookSelectGalleryView target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cbAllSel = Utils.findRequiredViewAsType(source, R.id.cb_all_sel, "field 'cbAllSel'", AppCompatCheckBox.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    }

    @Override
    public void unbind() {
        QQPhotoBookSelectGalleryView target = this.target;
        // Unbinding twice throws, because the first call already nulled target. Once unbound, the
        // gallery view's bound fields are null, so any of its methods that use them must not be
        // called.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.cbAllSel = null;
        target.rvList = null;
        target.stateView = null;
    }
}
