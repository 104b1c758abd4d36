/*
 * Shows three radio buttons, checks one at start from the constructor index, and reports the
 * user's choice as a pay-way code or a cancel to a PayWayListener. The UnionPay button can be
 * hidden, and the start index then maps only onto the other two.
 */
package cn.ixbetec.ui.order.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cn.ixbetec.R;

/**
 * Lets the user pick how to pay: Alipay (1), WeChat Pay (2) or UnionPay (4). The constructor's
 * index picks the way checked at first (0 Alipay, 1 WeChat, 2 UnionPay).
 */
public class SelectPayWayDialog extends DialogFragment {
    RadioButton mZhifub;
    RadioButton mWexin;
    RadioButton mUppay;

    /**
     * Index of the button checked when the view is created; out-of-range values fall back to 0.
     */
    private int original;
    /**
     * Default true; only the two-argument constructor can set it false and hide mUppay.
     */
    private boolean showUnionPay = true;
    private PayWayListener payWayListener;

    public interface PayWayListener {
        void onPayWaySelected(int payWay);

        void onCancel();
    }

    public SelectPayWayDialog() {
    }

    public SelectPayWayDialog(int original) {
        this.original = original;
    }

    public SelectPayWayDialog(int original, boolean showUnionPay) {
        this.original = original;
        this.showUnionPay = showUnionPay;
    }

    public void setPayWayListener(PayWayListener payWayListener) {
        this.payWayListener = payWayListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_pay_way, container, false);
        ButterKnife.bind(this, view);
        // GONE removes the button from the layout as well as hiding it.
        mUppay.setVisibility(showUnionPay ? View.VISIBLE : View.GONE);
        // With UnionPay hidden, slot 2 falls back to mZhifub, so original 2 with showUnionPay
        // false checks mZhifub.
        RadioButton[] ways = {mZhifub, mWexin, showUnionPay ? mUppay : mZhifub};
        // An index of -1 or 5 is out of range and checks the first button.
        ways[original >= 0 && original < ways.length ? original : 0].setChecked(true);
        return view;
    }

    public void btnClick(View view) {
        // Without a listener the dialog closes. When a listener is set, this method does not
        // dismiss the dialog.
        if (payWayListener == null) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.btn_ok) {
            // mWexin gives 2; otherwise mUppay gives 4; otherwise 1. Both a checked mZhifub and no
            // checked button give 1.
            payWayListener.onPayWaySelected(mWexin.isChecked() ? 2 : mUppay.isChecked() ? 4 : 1);
        } else {
            payWayListener.onCancel();
        }
    }
}
