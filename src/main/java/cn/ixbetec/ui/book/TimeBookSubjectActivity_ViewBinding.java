/*
 * Connects TimeBookSubjectActivity's @BindView fields to views in the inflated layout and releases
 * them again. The constructor fills each field from the source view, and unbind nulls them so the
 * activity no longer holds its views.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.tencent.smtt.sdk.WebView;

public class TimeBookSubjectActivity_ViewBinding implements Unbinder {
    private TimeBookSubjectActivity target;

    /**
     * Each lookup uses Butter Knife's required-view helper, which fails if an id is missing from
     * the layout or has another type.
     */
    public TimeBookSubjectActivity_ViewBinding(TimeBookSubjectActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'",
                AppCompatButton.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'",
                TFStateView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'",
                FrameLayout.class);
        target.mFlWebViewRoot = Utils.findRequiredViewAsType(source, R.id.fl_webview_root, "field 'mFlWebViewRoot'",
                FrameLayout.class);
        target.createContainer = Utils.findRequiredViewAsType(source, R.id.create_container, "field " +
                "'createContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TimeBookSubjectActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnStart = null;
        target.stateView = null;
        target.tvSubject = null;
        target.toolbar = null;
        target.flContainer = null;
        target.mFlWebViewRoot = null;
        target.createContainer = null;
    }
}
