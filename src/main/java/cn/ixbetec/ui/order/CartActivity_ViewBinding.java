/*
 * Binds the nine view fields of CartActivity from a source view by resource id and clears them
 * again. The constructor looks up each view with Utils.findRequiredViewAsType, which fails when a
 * view is missing or has the wrong type. unbind sets every field to null so the activity no longer
 * holds the views, and it may run only once.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CartActivity_ViewBinding implements Unbinder {
    private CartActivity target;

    /**
     * Each description string names the target field, so a failed lookup reports which binding
     * broke.
     */
    public CartActivity_ViewBinding(CartActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", RelativeLayout.class);
        target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_cart_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'mTvTotalPrice'", TextView.class);
        target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
        target.mFoot = Utils.findRequiredViewAsType(source, R.id.foot_cart_list, "field 'mFoot'", RelativeLayout.class);
        target.tvPromotionInfo = Utils.findRequiredViewAsType(source, R.id.tv_promotion_info, "field 'tvPromotionInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        // A second unbind finds target already null and throws, because the reference is cleared
        // before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mPtrLayout = null;
        target.mPullRefreshList = null;
        target.mLlEmpty = null;
        target.mStateView = null;
        target.mTvTotalPrice = null;
        target.mIvSelectAll = null;
        target.mFoot = null;
        target.tvPromotionInfo = null;
    }
}
