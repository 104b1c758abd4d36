/*
 * Attaches the filter page's views to the fields of WeChatBookContentFilterActivity and sends
 * clicks on the start-date row, the end-date row and the confirm button to its onClick. The
 * constructor looks up each view in source by id. It keeps the three clickable views as fields so
 * unbind can detach their listeners later. unbind then nulls every field it set, and it may be
 * called once only.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * 微信选择书籍内容过滤选择页面
 */

public class WeChatBookContentFilterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind clears it and uses it to detect a second call.
     */
    private WeChatBookContentFilterActivity target;

    private View viewStartDate;
    private View viewEndDate;
    private View viewSure;

    public WeChatBookContentFilterActivity_ViewBinding(WeChatBookContentFilterActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        // Looked up once as a plain View so the same reference gets the listener and, after the
        // cast, fills the typed field; the string names the field and method in the error raised
        // if the id is missing.
        viewStartDate = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
        target.llStartDate = Utils.castView(viewStartDate, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
        // Clicks go to the target's shared onClick, the same handler used by the end-date row and
        // the confirm button.
        viewStartDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        viewEndDate = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onClick'");
        target.llEndDate = Utils.castView(viewEndDate, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
        viewEndDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewSure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(viewSure, R.id.btn_sure, "field 'btnSure'", Button.class);
        viewSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeChatBookContentFilterActivity target = this.target;
        // A second unbind fails here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvStartDate = null;
        target.llStartDate = null;
        target.tvEndDate = null;
        target.llEndDate = null;
        target.btnSure = null;
        target.recyclerview = null;

        // Listeners are removed so the views no longer hold anonymous classes that reference the
        // activity.
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
