package cn.ixbetec.support.managers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ixbetec.support.utils.EmptyUtils;

/**
 * <p>
 * 类描述: 手动重新上传图片
 */
public class ReUploadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.ixbetec.intent.action.upload")) {
            int extra = intent.getIntExtra("EXTRA", 0);
            String timeId = intent.getStringExtra("time_id");
            if (extra == 1) {
                EmptyUtils.noop(timeId);
            }
        }
    }
}
