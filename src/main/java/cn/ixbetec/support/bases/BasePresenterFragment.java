/*
 * Fragment counterpart of the presenter activity base. It implements BaseView2, so a presenter can
 * give it subscriptions to cancel in onDestroy and can reach its host activity. It loads the API
 * service in onCreate. ScrollListener subclasses register with the EventBus on each resume, with a
 * guard against double registration, and are unregistered in onDestroy.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.utils.LogUtils2;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

public class BasePresenterFragment extends Fragment implements BaseView2 {
    protected final String tag = getClass().getSimpleName();
    public IxbeTecApi appComponent, apiService;
    private CompositeSubscription subscriptions;

    @Override
    public void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    @Override
    public AppCompatActivity getActivity2() {
        // Casts the host activity. The result is null while the fragment is detached, and the cast
        // throws ClassCastException if the host is not an AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug("Tag", getClass().getSimpleName());
        appComponent = apiService = NetworkManager.getInstance().getService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (this instanceof ScrollListener) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof ScrollListener) {
            // onResume runs every time the fragment returns to the foreground. The isRegistered
            // check keeps a repeat resume from registering twice, which EventBus rejects with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }


}
