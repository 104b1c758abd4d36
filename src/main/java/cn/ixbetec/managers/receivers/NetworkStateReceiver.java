package cn.ixbetec.managers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 类名: NetworkStateReceiver
 * <p>
 * 功能描述: 网络变化监听,目前不做处理
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Network changes are received here and ignored; nothing is stored.
     */
    public NetworkStateReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
