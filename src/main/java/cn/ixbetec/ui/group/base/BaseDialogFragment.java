package cn.ixbetec.ui.group.base;

import android.support.v4.app.DialogFragment;

import cn.ixbetec.api.NetworkManager;

import h.l;
import h.t.b_2;

public class BaseDialogFragment extends DialogFragment {

    public b_2 subscriptions;

    public BaseDialogFragment() {
        NetworkManager.getInstance().getGroupApi();
    }

    /**
     * 增加Rx 回收期
     */
    public void addSubscription(l s) {
        // The holder is created on first add only, so a dialog that never adds anything never
        // creates one.
        if (this.subscriptions == null) {
            this.subscriptions = new b_2();
        }
        this.subscriptions.a(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when addSubscription was never called.
        if (subscriptions != null) subscriptions.b();
    }
}
