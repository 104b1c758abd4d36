/*
 * Plain presenter fragment that implements BaseView2. Presenters can pass it subscriptions, which
 * are cancelled in onDestroy, and can get its host activity. It loads the API service into
 * appComponent in onCreate and does no EventBus registration.
 */
package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.support.utils.LogUtils2;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasingPresenterFragment extends Fragment implements BaseView2 {
    protected final String  tag          = getClass().getSimpleName();
    /**
     * Null until onCreate has run.
     */
    public          IxbeTecApi appComponent;
    private         CompositeSubscription subscriptions;

    @Override
    public void addSubscription(Subscription s) {
        // Created on first add. After onDestroy has unsubscribed the composite, RxJava
        // unsubscribes any later addition immediately.
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    @Override
    public AppCompatActivity getActivity2() {
        // Null when the fragment is not attached, and throws ClassCastException if the host is not
        // an AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug("Tag", getClass().getSimpleName());
        appComponent = NetworkManager.getInstance().getService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
