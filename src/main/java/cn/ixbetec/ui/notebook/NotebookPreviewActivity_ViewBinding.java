/*
 * Connects NotebookPreviewActivity's annotated view fields to the views in an inflated layout, and
 * clears them again. The constructor looks up each of the ten ids under source and assigns the
 * results directly to the activity's package-visible fields, which is why those fields cannot be
 * private. unbind nulls the same fields and drops its own target reference.
 */
package cn.ixbetec.ui.notebook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class NotebookPreviewActivity_ViewBinding implements Unbinder {
    private NotebookPreviewActivity target;

    public NotebookPreviewActivity_ViewBinding(NotebookPreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name goes into the error message.
        target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", IconText.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconText.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotebookPreviewActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookPodView = null;
        target.tvLeft = null;
        target.tvIndex = null;
        target.tvRight = null;
        target.stateView = null;
        target.toolbar = null;
        target.tvPrint = null;
        target.tvEdit = null;
        target.tvDelete = null;
        target.llController = null;
    }
}
