/*
 * Connects TimeBottomDialog to its inflated layout. The constructor finds each required view in
 * source, type-checks it into the dialog's fields, and, for the six clickable ones, attaches a
 * debouncing listener that forwards to target.onClick. ButterKnife.bind in initDialog creates it,
 * and the returned Unbinder is stored and called from onDestroyView. unbind reverses every
 * assignment and listener.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.photoview.XFramelayout;

public class TimeBottomDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private TimeBottomDialog target;

    /**
     * Kept so unbind can detach listeners after the dialog's fields are nulled.
     */
    private View viewSetPermission;
    private View viewCopyWord;
    private View viewApplySale;
    private View viewCopyBook;
    private View viewDelete;
    private View viewCancel;

    public TimeBottomDialog_ViewBinding(final TimeBottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.xfl_set_permission, "field 'xflSetPermission' and method 'onClick'");
        target.xflSetPermission = Utils.castView(view, R.id.xfl_set_permission, "field 'xflSetPermission'", XFramelayout.class);
        viewSetPermission = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so one tap
        // triggers one action.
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
        // The label is bound by type only and has no click listener, so no reference to it is kept
        // here.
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
        view = Utils.findRequiredView(source, R.id.xfl_copy_book, "field 'xflCopyBook' and method 'onClick'");
        target.xflCopyBook = Utils.castView(view, R.id.xfl_copy_book, "field 'xflCopyBook'", XFramelayout.class);
        viewCopyBook = view;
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
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimeBottomDialog target = this.target;
        // A second unbind throws; target is cleared first so the binding counts as released before
        // the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xflSetPermission = null;
        target.xflCopyWord = null;
        target.tvApplySale = null;
        target.xflApplySale = null;
        target.xflCopyBook = null;
        target.xflDelete = null;
        target.xflCancle = null;

        // Detaching listeners stops the views from calling back into the dialog after the binding
        // is released.
        viewSetPermission.setOnClickListener(null);
        viewSetPermission = null;
        viewCopyWord.setOnClickListener(null);
        viewCopyWord = null;
        viewApplySale.setOnClickListener(null);
        viewApplySale = null;
        viewCopyBook.setOnClickListener(null);
        viewCopyBook = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
