/*
 * Wraps a location client. The constructor builds the client with the option from buildOption and
 * registers the given listener with it. start and stop then drive the client, and start rejects a
 * null listener before calling it.
 */
package cn.ixbetec.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位助手，需要在应用的manifest中添加 key , <meta-data android:name="com.baidu.lbsapi.API_KEY"
 * android:value="YOUR_API_KEY"/>
 */
public class LocationHelper {
    Context context;
    BDLocationListener listener;
    LocationClient client;

    public LocationHelper(Context context, BDLocationListener locationListener) {
        this.context = context;
        listener = locationListener;
        // buildOption reads this.context, so the field must be assigned before this line.
        client = new LocationClient(context, buildOption());
        client.b(listener);
    }

    public void start() {
        // The check runs at start rather than in the constructor, so a helper built with a null
        // listener fails only when started.
        if (listener == null) {
            throw new IllegalArgumentException("locationListener must not be null.");
        }
        client.c();
        client.b();
    }

    public void stop() {
        client.d();
        client.e();
    }


    private LocationClientOption buildOption() {
        LocationClientOption option = new LocationClientOption();
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
        option.a("gcj02");
        option.a(10000);
        option.a(true);
        option.b(true);
        option.b(context.getPackageName());
        return option;
    }
}
