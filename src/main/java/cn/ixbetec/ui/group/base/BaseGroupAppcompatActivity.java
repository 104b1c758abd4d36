package cn.ixbetec.ui.group.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.utils.ToastUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import h.l;
import h.t.b_2;

import org.greenrobot.eventbus.EventBus;

public class BaseGroupAppcompatActivity extends RxAppCompatActivity {
    protected final String tag = getClass().getSimpleName();
    public GroupApi api;
    private b_2 subscriptions;

    /**
     * Creates the same holder that addSubscription fills, so both calls share one instance.
     */
    public b_2 getCompositeSubscription() {
        if(subscriptions == null) subscriptions = new b_2();
        return subscriptions;
    }

    /**
     * 增加Rx 回收期
     */
    public void addSubscription(l s) {
        if (this.subscriptions == null) {
            this.subscriptions = new b_2();
        }
        this.subscriptions.a(s);
    }


    /**
     * Null or empty messages are dropped without showing a toast.
     */
    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) return;
        ToastUtil.showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = NetworkManager.getInstance().getGroupApi();
        // Only subclasses implementing ScrollListener are passed to EventBus here; onDestroy makes
        // the same check before its matching call.
        if(this instanceof ScrollListener){
            EventBus.b().c(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when nothing was ever added.
        if (subscriptions != null) subscriptions.b();
        if(this instanceof ScrollListener){
            EventBus.b().e(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 处理toolbar

        // The toolbar home button acts like back and consumes the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
