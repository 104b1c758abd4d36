/*
 * Rx-lifecycle activity base that acts as the view side of a presenter through BaseView2.
 * Presenters can hand it subscriptions to cancel on destroy and can reach the activity through
 * getActivity2. In onCreate it fetches the API service from the NetworkManager singleton into two
 * public fields, then registers with the EventBus if the subclass implements ScrollListener.
 * onDestroy cancels the subscriptions and unregisters. Toast helpers and a home/up handler that
 * finishes the activity complete the class.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenterAppCompatActivity extends RxAppCompatActivity implements BaseView2 {
    /**
     * Both names point to the same service object. They are assigned together in onCreate and are
     * null until then.
     */
    public IxbeTecApi appComponent, apiService;
    /**
     * The field initializer runs per instance, so it holds the concrete subclass name, not the
     * name of this base.
     */
    protected final String tag = getClass().getSimpleName();
    private CompositeSubscription subscriptions;

    @Override
    public void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    public void showMessage2(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug("Tag", getClass().getSimpleName());
        appComponent = apiService = NetworkManager.getInstance().getService();
        if (this instanceof ScrollListener) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (this instanceof ScrollListener) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resolves the string resource through this activity before showing the toast.
     */
    public void showToast(int resId) {
        ToastUtil.showToast(getString(resId));
    }

    @Override
    public AppCompatActivity getActivity2() {
        return this;
    }


}
