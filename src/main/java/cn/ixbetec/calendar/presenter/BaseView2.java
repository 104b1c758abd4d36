package cn.ixbetec.calendar.presenter;

import android.support.v7.app.AppCompatActivity;

import rx.Subscription;

/**
 * What every presenter needs from its screen: somewhere to park subscriptions until the screen
 * goes away, and the activity it runs in.
 */
public interface BaseView2 {

    void addSubscription(Subscription s);

    AppCompatActivity getActivity2();
}
