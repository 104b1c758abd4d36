/*
 * Base fragment for group screens. onCreate stores the GroupApi service in api, and Rx
 * subscriptions gather in a CompositeSubscription created on first use and cleared in onDestroy.
 * ScrollListener subclasses register on the default EventBus in onResume and unregister in
 * onDestroy.
 */
package cn.ixbetec.ui.group.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.mvp.view.ScrollListener;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

public class BaseGroupFragment extends Fragment {
    protected final String tag = getClass().getSimpleName();
    public GroupApi api;
    private CompositeSubscription subscriptions;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = NetworkManager.getInstance().getRxService();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) subscriptions.clear();
        if(this instanceof ScrollListener){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment comes back to the foreground, and EventBus rejects
        // a second register of the same subscriber, so the isRegistered check is needed.
        if(this instanceof ScrollListener && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
}
