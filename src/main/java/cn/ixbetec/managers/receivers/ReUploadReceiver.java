package cn.ixbetec.managers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ixbetec.utils.UploadRetryHelper;

public class ReUploadReceiver extends BroadcastReceiver {

    public ReUploadReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the upload action is handled. Any other action is ignored.
        if (intent.getAction().equals("cn.ixbetec.intent.action.upload")) {
            // A missing extra reads as 0, which falls to the default branch, so no retry runs.
            int action = intent.getIntExtra("EXTRA", 0);
            String id = intent.getStringExtra("time_id");
            switch (action) {
                case 1:
                    UploadRetryHelper.retry(id);
                    break;
                default:
                    break;
            }
        }
    }


}
