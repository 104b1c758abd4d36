package cn.ixbetec.managers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 类名: BootedReceiver
 * <p>
 * 种类: 启动接受
 * 功能描述: 开机广播接收,目前不做处理
 */
public class BootedReceiver extends BroadcastReceiver {

    public BootedReceiver() {
        super();
    }

    /**
     * Every boot broadcast ends here; this receiver starts nothing and stores nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
