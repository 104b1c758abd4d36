/*
 * Connects WeChatBottomDialog's fields to views in its layout and sends taps on seven rows to its
 * onClick. The constructor looks up each id, casts the view into the dialog's field and, for each
 * clickable row, keeps the view and attaches a debouncing listener. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.photoview.XFramelayout;

public class WeChatBottomDialog_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private WeChatBottomDialog target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View viewSetPermission;
    private View viewCopyWord;
    private View viewApplySale;
    private View viewDelete;
    private View viewCancle;
    private View viewCopyBook;
    private View viewSendFriend;

    /**
     * findRequiredView throws with the given description if an id is missing from source. The
     * label text view is looked up but gets no listener.
     */
    public WeChatBottomDialog_ViewBinding(final WeChatBottomDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.xfl_set_permission, "field 'xflSetPermission' and method 'onClick'");
        target.xflSetPermission = Utils.castView(view, R.id.xfl_set_permission, "field 'xflSetPermission'", XFramelayout.class);
        viewSetPermission = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run an
        // action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xfl_copy_word, "field 'xflCopyWord' and method 'onClick'");
        target.xflCopyWord = Utils.castView(view, R.id.xfl_copy_word, "field 'xflCopyWord'", XFramelayout.class);
        viewCopyWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvApplySale is only displayed and has no listener, so no view is kept for it.
        target.tvApplySale = Utils.findRequiredViewAsType(source, R.id.tv_apply_sale, "field 'tvApplySale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xfl_apply_sale, "field 'xflApplySale' and method 'onClick'");
        target.xflApplySale = Utils.castView(view, R.id.xfl_apply_sale, "field 'xflApplySale'", XFramelayout.class);
        viewApplySale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xfl_delete, "field 'xflDelete' and method 'onClick'");
        target.xflDelete = Utils.castView(view, R.id.xfl_delete, "field 'xflDelete'", XFramelayout.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xfl_cancle, "field 'xflCancle' and method 'onClick'");
        target.xflCancle = Utils.castView(view, R.id.xfl_cancle, "field 'xflCancle'", XFramelayout.class);
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xfl_copy_book, "field 'xflCopyBook' and method 'onClick'");
        target.xflCopyBook = Utils.castView(view, R.id.xfl_copy_book, "field 'xflCopyBook'", XFramelayout.class);
        viewCopyBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xfl_send_friend, "field 'xflSendFriend' and method 'onClick'");
        target.xflSendFriend = Utils.castView(view, R.id.xfl_send_friend, "field 'xflSendFriend'", XFramelayout.class);
        viewSendFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatBottomDialog target = this.target;
        // A second call to unbind throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind is caught by the check above.
        this.target = null;

        // Nulls the dialog's view fields, so it holds no views after onDestroyView.
        target.xflSetPermission = null;
        target.xflCopyWord = null;
        target.tvApplySale = null;
        target.xflApplySale = null;
        target.xflDelete = null;
        target.xflCancle = null;
        target.xflCopyBook = null;
        target.xflSendFriend = null;

        // Removes each listener so the views stop referring to the target through the anonymous
        // classes.
        viewSetPermission.setOnClickListener(null);
        viewSetPermission = null;
        viewCopyWord.setOnClickListener(null);
        viewCopyWord = null;
        viewApplySale.setOnClickListener(null);
        viewApplySale = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewCopyBook.setOnClickListener(null);
        viewCopyBook = null;
        viewSendFriend.setOnClickListener(null);
        viewSendFriend = null;
    }
}
