/*
 * Connects a WeChatStateFragment to its inflated view. The constructor looks up eleven fields by
 * id and wires three click targets, and unbind clears them all. The button and the short-tip row
 * are both fields and click targets, so each is found once with findRequiredView, cast to its
 * field type with castView, and kept in a private field so its listener can be removed later. The
 * phone text is only a click target and is never stored on the fragment.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WeChatStateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind is detected.
     */
    private WeChatStateFragment target;

    /**
     * Views with listeners are held here so unbind can detach them; this includes tvWeChatTel,
     * which has no field on the fragment.
     */
    private View btnWeChatStateOKView;
    private View rlShortTipView;
    private View tvWeChatTelView;

    /**
     * A missing id or a wrong view type throws during construction, and the error names the field
     * or method from the description string.
     */
    public WeChatStateFragment_ViewBinding(final WeChatStateFragment target, View source) {
        this.target = target;

        View view;
        target.mTvMainTip = Utils.findRequiredViewAsType(source, R.id.tvMainTip, "field 'mTvMainTip'", TextView.class);
        target.mIvMainTip = Utils.findRequiredViewAsType(source, R.id.ivMainTip, "field 'mIvMainTip'", ImageView.class);
        target.mTvSubTip = Utils.findRequiredViewAsType(source, R.id.tvSubTip, "field 'mTvSubTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnWeChatStateOK, "field 'mBtnWeChatStateOK' and method 'clickOK'");
        // castView checks the view already found against Button and throws with that description
        // if it is another type.
        target.mBtnWeChatStateOK = Utils.castView(view, R.id.btnWeChatStateOK, "field 'mBtnWeChatStateOK'", Button.class);
        btnWeChatStateOKView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a double
        // tap does not run clickOK twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOK(v);
            }
        });
        target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'mTvTip1'", TextView.class);
        target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'mTvTip2'", TextView.class);
        target.mTvTip3 = Utils.findRequiredViewAsType(source, R.id.tvTip3, "field 'mTvTip3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlShortTip, "field 'mRlShortTip' and method 'clickChangeAccount'");
        target.mRlShortTip = Utils.castView(view, R.id.rlShortTip, "field 'mRlShortTip'", RelativeLayout.class);
        rlShortTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeAccount(v);
            }
        });
        target.mTvImgDesc = Utils.findRequiredViewAsType(source, R.id.tvImgDesc, "field 'mTvImgDesc'", TextView.class);
        // vTel is kept as a plain View, so no type check is made.
        target.mVTel = Utils.findRequiredView(source, R.id.vTel, "field 'mVTel'");
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvWeChatTel, "method 'clickTel'");
        tvWeChatTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTel(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatStateFragment target = this.target;
        // Fails fast on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMainTip = null;
        target.mIvMainTip = null;
        target.mTvSubTip = null;
        target.mBtnWeChatStateOK = null;
        target.mTvTip1 = null;
        target.mTvTip2 = null;
        target.mTvTip3 = null;
        target.mRlShortTip = null;
        target.mTvImgDesc = null;
        target.mVTel = null;
        target.mLlContent = null;

        // Detaching the listeners drops their references to the fragment, which each anonymous
        // listener captured as target.
        btnWeChatStateOKView.setOnClickListener(null);
        btnWeChatStateOKView = null;
        rlShortTipView.setOnClickListener(null);
        rlShortTipView = null;
        tvWeChatTelView.setOnClickListener(null);
        tvWeChatTelView = null;
    }
}
