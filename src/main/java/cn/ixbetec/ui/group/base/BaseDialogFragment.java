/*
 * Collects the Rx subscriptions that subclasses add into one CompositeSubscription, created on
 * first use. It clears them when the dialog's view is destroyed.
 */
package cn.ixbetec.ui.group.base;

import android.support.v4.app.DialogFragment;

import cn.ixbetec.api.NetworkManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseDialogFragment extends DialogFragment {

    public CompositeSubscription subscriptions;

    public BaseDialogFragment() {
        NetworkManager.getInstance().getRxService();
    }

    /**
     * 增加Rx 回收期
     */
    public void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes everything gathered so far but leaves the composite usable, so
        // subscriptions added after the view is recreated are still accepted.
        if (subscriptions != null) subscriptions.clear();
    }
}
