/*
 * Support-fragment base with the same lifecycle hooks as the bottom-sheet base. ScrollListener
 * subclasses are registered with the EventBus between onCreate and onDestroy. Bindings and
 * subscriptions are released in onDestroyView. Its static block fetches the NetworkManager
 * singleton's service once when the class loads and discards the result.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import cn.ixbetec.api.NetworkClient;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.support.utils.LogUtils2;

import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class BaseFragment extends Fragment {
    /**
     * The subclass is expected to assign this after binding, since onDestroyView dereferences it
     * unconditionally.
     */
    protected       Unbinder          unbinder;
    private         CompositeSubscription subscriptions;

    static {
        NetworkClient networkManager = NetworkManager.getInstance();
        networkManager.getService();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the name of BaseFragment itself rather than the subclass, so every subclass logs
        // the same text.
        LogUtils2.logDebug("Tag", BaseFragment.class.getSimpleName());
        if (this instanceof ScrollListener) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof ScrollListener) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Subscribe
    public void emptyEvent(EmptyEvent event) {

    }
}
