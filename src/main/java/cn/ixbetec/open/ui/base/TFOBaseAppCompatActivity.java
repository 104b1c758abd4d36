package cn.ixbetec.open.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.ixbetec.open.model.TFOpenDataProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the SDK's screens: the open-platform data provider, and the requests of the screen,
 * which are cancelled when it is destroyed.
 */
public class TFOBaseAppCompatActivity extends AppCompatActivity {

    protected final TFOpenDataProvider openDataProvider = TFOpenDataProvider.get();

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
