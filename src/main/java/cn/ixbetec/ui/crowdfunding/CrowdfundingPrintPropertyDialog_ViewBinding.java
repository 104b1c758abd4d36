/*
 * Connects the dialog's four clickable views to its onBtnClick handler and removes those
 * connections on unbind. The constructor looks up each view by id under the given root, stores it
 * and installs a debouncing click listener that passes the clicked view on. unbind then clears the
 * listeners and references, and may be called only once.
 */
package cn.ixbetec.ui.crowdfunding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CrowdfundingPrintPropertyDialog_ViewBinding implements Unbinder {
    private CrowdfundingPrintPropertyDialog target;

    public CrowdfundingPrintPropertyDialog_ViewBinding(final CrowdfundingPrintPropertyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.book_print_number_plus_ib, "method 'onBtnClick'");
        plusButton = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a burst of rapid taps reaches onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_print_number_minus_ib, "method 'onBtnClick'");
        minusButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBtnClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button, "method 'onBtnClick'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    /**
     * Held only so that unbind can detach the listeners.
     */
    private View plusButton;
    private View minusButton;
    private View closeButton;
    private View confirmButton;

    @Override
    public void unbind() {
        CrowdfundingPrintPropertyDialog target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops them from calling back into the dialog after unbinding.
        plusButton.setOnClickListener(null);
        plusButton = null;
        minusButton.setOnClickListener(null);
        minusButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
