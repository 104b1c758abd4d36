/*
 * Turns publish-progress broadcasts into calls on three abstract hooks that a subclass implements.
 * onReceive reads the state, finish flag, progress values and an extra string from the intent,
 * then calls exactly one hook.
 */
package cn.ixbetec.support.oss.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PublishProgressReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null
                || !PublishProgressReceiver.PUB_PROGRESS_ACTION.equals(intent.getAction()))
            return;

        // A missing state extra counts as success, so only an explicit false reports a stop.
        boolean result = intent.getBooleanExtra(
                PublishProgressReceiver.PUB_RESULT_STATE, true);
        int max = intent.getIntExtra(PublishProgressReceiver.PUB_RESULT_MAX, 0);
        int progress = intent.getIntExtra(
                PublishProgressReceiver.PUB_RESULT_PROGRESS, 0);
        boolean isFinish = intent.getBooleanExtra(
                PublishProgressReceiver.PUB_RESULT_FINISH, false);
        String extra = intent.getStringExtra(PublishProgressReceiver.PUB_RESULT_PARAM);
        // A false state always calls onUploadStopped, whatever the finish flag says. A true state
        // with finish set calls onUploadFinished with the extra string. Otherwise onUploadProgress
        // runs, with max and progress defaulting to 0.
        if (result) {
            if (isFinish) {
                onUploadFinished(extra);
            } else {
                onUploadProgress(max, progress);
            }
        } else {
            onUploadStopped();
        }

    }

    protected abstract void onUploadStopped();

    protected abstract void onUploadProgress(int max, int progress);

    protected abstract void onUploadFinished(String extra);

    /**
     * The sender must broadcast with exactly this action string, or onReceive drops the intent.
     */
    public static final String PUB_PROGRESS_ACTION = "cn.ixbetec.fastbook.PublishBookService.upload_progress_action";
    public static final String PUB_RESULT_FINISH = "upload_finish";
    public static final String PUB_RESULT_STATE = "upload_state";//状态
    public static final String PUB_RESULT_MAX = "upload_max";
    public static final String PUB_RESULT_PROGRESS = "upload_progress";//上传执行中
    public static final String PUB_RESULT_PARAM = "upload_extra_str";//额外的字段
}
