/*
 * Binds the activity's annotated view fields to views found under a given root and clears them
 * again. The constructor looks up each id in source and assigns the cast result to the matching
 * field of the target; unbind then nulls every one of those fields and may be called only once.
 */
package cn.ixbetec.ui.notebook;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class NotebookPhotoPageActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so a second call can be detected.
     */
    private NotebookPhotoPageActivity target;

    public NotebookPhotoPageActivity_ViewBinding(NotebookPhotoPageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the quoted
        // field in the message, so a layout missing any of these views fails at bind time rather
        // than on first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", IconText.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconText.class);
        target.tvPageSetting = Utils.findRequiredViewAsType(source, R.id.tv_page_setting, "field 'tvPageSetting'", AppCompatTextView.class);
        target.rvTemplates = Utils.findRequiredViewAsType(source, R.id.rv_templates, "field 'rvTemplates'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.flMask = Utils.findRequiredViewAsType(source, R.id.fl_mask, "field 'flMask'", FrameLayout.class);
        target.flTemplateTitle = Utils.findRequiredViewAsType(source, R.id.fl_template_title, "field 'flTemplateTitle'", FrameLayout.class);
        target.tvPageSetting2 = Utils.findRequiredViewAsType(source, R.id.tv_page_setting2, "field 'tvPageSetting2'", AppCompatTextView.class);
        target.llPageNumberBar = Utils.findRequiredViewAsType(source, R.id.ll_page_number_bar, "field 'llPageNumberBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotebookPhotoPageActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;

        // Dropping each view reference means the activity no longer holds its views after
        // unbinding.
        target.toolbar = null;
        target.bookPodView = null;
        target.tvLeft = null;
        target.tvIndex = null;
        target.tvRight = null;
        target.tvPageSetting = null;
        target.rvTemplates = null;
        target.stateView = null;
        target.flMask = null;
        target.flTemplateTitle = null;
        target.tvPageSetting2 = null;
        target.llPageNumberBar = null;
    }
}
