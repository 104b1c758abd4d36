package cn.ixbetec.ui.group.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.mvp.view.ScrollListener;

import h.l;
import h.t.b_2;

import org.greenrobot.eventbus.EventBus;

public class BaseGroupFragment extends Fragment {
    protected final String tag = getClass().getSimpleName();
    public GroupApi api;
    private b_2 subscriptions;

    /**
     * 增加Rx 回收期
     */
    public void addSubscription(l s) {
        if (this.subscriptions == null) {
            this.subscriptions = new b_2();
        }
        this.subscriptions.a(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = NetworkManager.getInstance().getGroupApi();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) subscriptions.b();
        // Same ScrollListener check as onResume, so only those instances reach EventBus here.
        if(this instanceof ScrollListener){
            EventBus.b().e(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the call to c is guarded by a(this) to avoid passing the
        // same instance again.
        if(this instanceof ScrollListener && !EventBus.b().a(this)){
            EventBus.b().c(this);
        }
    }
}
