package cn.ixbetec.support.oss;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Warms up the X5 web core off the main thread, so the first web page opens faster.
 */
public class AdvanceLoadX5Service extends IntentService {

    public AdvanceLoadX5Service() {
        super("AdvanceLoadX5Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        QbSdk.preInit(getApplicationContext(), null);
    }
}
