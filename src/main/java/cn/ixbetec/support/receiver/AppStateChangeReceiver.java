package cn.ixbetec.support.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ixbetec.support.utils.LogUtils2;

/**
 * Notes system broadcasts about the app's state in the log.
 */
public class AppStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.logDebug("AppState", String.valueOf(intent.getAction()));
    }
}
