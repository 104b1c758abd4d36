/*
 * Connects the views of a WeChatBookStoreActivity to its fields and later releases them. The
 * constructor looks up each view by id under the given source view and assigns it to the matching
 * activity field. unbind clears the same six fields and the stored target. The constructor must
 * run only after the layout holding these ids has been inflated, and unbind may run only once.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class WeChatBookStoreActivity_ViewBinding implements Unbinder {
    private WeChatBookStoreActivity target;

    public WeChatBookStoreActivity_ViewBinding(WeChatBookStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view is not of the given
        // class. The quoted string names the field in that error message.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
        target.mLlHideAction = Utils.findRequiredViewAsType(source, R.id.ll_hide_action, "field 'mLlHideAction'", LinearLayout.class);
        target.mApplyGrounding = Utils.findRequiredViewAsType(source, R.id.tv_apply_ground, "field 'mApplyGrounding'", TextView.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WeChatBookStoreActivity target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;
        target.mStateView = null;
        target.mToolBar = null;
        target.mLlHideAction = null;
        target.mApplyGrounding = null;
        target.mRlRoot = null;
    }
}
