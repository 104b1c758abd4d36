/*
 * Activity base that fetches one shared API service when the class loads, lets subclasses add Rx
 * subscriptions that are cancelled on destroy, and registers with the EventBus only for subclasses
 * that implement ScrollListener. Registration in onCreate and unregistration in onDestroy use the
 * same check, so they stay paired. The no-op EmptyEvent handler gives every registered instance a
 * @Subscribe method, which EventBus requires at register time. The home/up menu item closes the
 * activity.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cn.ixbetec.api.NetworkClient;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.support.utils.LogUtils2;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Set once in the static initializer from the NetworkManager singleton, and shared by every
     * instance and subclass.
     */
    public static final IxbeTecApi appComponent;
    private CompositeSubscription subscriptions;

    static {
        NetworkClient networkManager = NetworkManager.getInstance();
        appComponent = networkManager.getService();
    }

    public BaseAppCompatActivity() {
        getClass().getSimpleName();
    }

    /**
     * Creates the CompositeSubscription on first use, so an activity that never adds a
     * subscription has nothing to cancel.
     */
    public void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug("Tag", getClass().getSimpleName());

        if (this instanceof ScrollListener) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (this instanceof ScrollListener) {
            EventBus.getDefault().unregister(this);
        }
        // 取消所有订阅

        if (subscriptions != null) {
            // Cancels every subscription added through addSubscription, before super.onDestroy()
            // runs.
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Subscribe
    public void emptyEvent(EmptyEvent event) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up/home arrow finishes the activity. Any other item goes to the
            // superclass handler.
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
}
