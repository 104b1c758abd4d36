/*
 * Rx-lifecycle activity that implements BaseView2 without EventBus wiring. onCreate loads the API
 * service into appComponent, presenters hand it subscriptions through addSubscription, and
 * onDestroy cancels them all after super.onDestroy. showMessage shows a toast, and the home/up
 * item finishes the activity.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasingPresnterActivity extends RxAppCompatActivity implements BaseView2 {
    /**
     * Filled in onCreate from the NetworkManager singleton, so it is still null in field
     * initializers and the constructor.
     */
    public IxbeTecApi appComponent;
    /**
     * Evaluated per instance, so it holds the concrete subclass name.
     */
    protected final String tag = getClass().getSimpleName();
    private CompositeSubscription subscriptions;

    @Override
    public void addSubscription(Subscription s) {
        // Creating the composite only on first use means activities that never subscribe never
        // allocate one.
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug("Tag", getClass().getSimpleName());
        appComponent = NetworkManager.getInstance().getService();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the activity. Any other item goes to the superclass
            // handler.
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

    @Override
    public AppCompatActivity getActivity2() {
        // The activity is itself the AppCompatActivity that presenters ask for.
        return this;
    }


}
