/*
 * Base activity for group screens. onCreate stores the GroupApi service from NetworkManager in api
 * and registers any ScrollListener subclass on the default EventBus. onDestroy clears the gathered
 * Rx subscriptions and unregisters that subscriber. Subscriptions go into one
 * CompositeSubscription, created on first use by either addSubscription or
 * getCompositeSubscription. A toolbar home press is handled as a back press.
 */
package cn.ixbetec.ui.group.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.utils.ToastUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

public class BaseGroupAppcompatActivity extends RxAppCompatActivity {
    /**
     * Simple name of the runtime subclass, so log lines name the concrete screen.
     */
    protected final String tag = getClass().getSimpleName();
    public GroupApi api;
    private CompositeSubscription subscriptions;

    /**
     * Creates the composite on first call, so a caller can add to it directly before any
     * addSubscription has run.
     */
    public CompositeSubscription getCompositeSubscription() {
        if(subscriptions == null) subscriptions = new CompositeSubscription();
        return subscriptions;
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


    public void showToast(String message) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(message)) return;
        ToastUtil.showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = NetworkManager.getInstance().getRxService();
        // The same instanceof check guards unregister in onDestroy, so only subscribers registered
        // here are unregistered.
        if(this instanceof ScrollListener){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) subscriptions.clear();
        if(this instanceof ScrollListener){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 处理toolbar

        switch (item.getItemId()) {
            // Returning true marks the home (up) item as handled, so the superclass handling is
            // skipped.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
