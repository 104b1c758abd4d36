/*
 * Fills the view fields of a PublishConfirmActivityView from an inflated layout and empties them
 * again on unbind. ButterKnife.bind creates it when given that view object and its root view, and
 * it keeps a reference to the target until unbind.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * PublishConfirmActivity View Dependency Injection
 * @see PublishConfirmActivityView
 *
 */
public class PublishConfirmActivityView_ViewBinding implements Unbinder {

    private PublishConfirmActivityView target;

    public PublishConfirmActivityView_ViewBinding(PublishConfirmActivityView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the error message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
        target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", Button.class);
        target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.tv_tag_label, "field 'tvTagLabel'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PublishConfirmActivityView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivCover = null;
        target.btnPublish = null;
        target.btnPrint = null;
        target.tvTagLabel = null;
    }
}
