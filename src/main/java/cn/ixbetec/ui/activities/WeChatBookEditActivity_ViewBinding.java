/*
 * Attaches the edit page's views to WeChatBookEditActivity's fields and sends clicks on the save
 * button and the filter label to its onClick, which picks the action by view id. Only those two
 * views are kept as fields, because unbind must remove their listeners; the other five are
 * assigned and later nulled. unbind may run once, and a second call throws.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

/**
 * 微信选择书籍内容页面
 */

public class WeChatBookEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private WeChatBookEditActivity target;

    private View viewSave;
    private View viewFilter;

    public WeChatBookEditActivity_ViewBinding(WeChatBookEditActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
        // The save button and the filter label are found as plain Views first, so the same
        // reference gets both the typed field and the debounced click listener.
        viewSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(viewSave, R.id.btn_save, "field 'btnSave'", Button.class);
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewFilter = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(viewFilter, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatBookEditActivity target = this.target;
        // Prevents nulling the fields twice or touching listeners after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.list = null;
        target.tvSelectAll = null;
        target.tvSelected = null;
        target.mStateView = null;
        target.btnSave = null;
        target.tvFilter = null;

        // Detaching the listeners drops the references their anonymous classes hold to the
        // activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
