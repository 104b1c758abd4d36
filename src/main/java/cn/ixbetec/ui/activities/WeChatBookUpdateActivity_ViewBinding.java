/*
 * Binds WeChatBookUpdateActivity's three view fields and its clickTel handler, and undoes both in
 * unbind. The tel view is kept in telView because the activity has no field for it, yet unbind
 * needs it to remove the click listener.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WeChatBookUpdateActivity_ViewBinding implements Unbinder {
    private WeChatBookUpdateActivity target;

    private View telView;

    public WeChatBookUpdateActivity_ViewBinding(final WeChatBookUpdateActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivMainTip = Utils.findRequiredViewAsType(source, R.id.ivMainTip, "field 'ivMainTip'", ImageView.class);
        target.tvSubTip2 = Utils.findRequiredViewAsType(source, R.id.tvSubTip2, "field 'tvSubTip2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvWeChatTel, "method 'clickTel'");
        telView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled. Otherwise it forwards the tapped view to clickTel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickTel(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatBookUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivMainTip = null;
        target.tvSubTip2 = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer holds the activity after unbind.
        telView.setOnClickListener(null);
        telView = null;
    }
}
