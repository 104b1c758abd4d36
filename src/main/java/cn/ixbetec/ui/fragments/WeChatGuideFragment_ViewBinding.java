/*
 * Connects a WeChatGuideFragment to its inflated layout. The constructor finds the pager and the
 * start button by id, stores the pager in the fragment and routes button clicks to onStart(View).
 * unbind reverses these steps.
 */
package cn.ixbetec.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WeChatGuideFragment_ViewBinding implements Unbinder {
    private WeChatGuideFragment target;

    private View btnStartView;

    /**
     * Each findRequired call throws when the id is absent from source, and the error names the
     * field or method given in the description string.
     */
    public WeChatGuideFragment_ViewBinding(final WeChatGuideFragment target, View source) {
        this.target = target;

        View view;
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btnStart, "method 'onStart'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStart(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatGuideFragment target = this.target;
        // A second unbind call fails fast, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;

        btnStartView.setOnClickListener(null);
        btnStartView = null;
    }
}
