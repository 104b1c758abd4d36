package cn.ixbetec.oss.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用于接收制书进度
 */
public abstract class PublishProgressReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if ("cn.ixbetec.fastbook.PublishBookService.upload_progress_action".equals(action)) {
            // A missing state defaults to true, so the broadcast counts as success.
            boolean upload_state = intent.getBooleanExtra("upload_state", true);
            int upload_max = intent.getIntExtra("upload_max", 0);
            int upload_progress = intent.getIntExtra("upload_progress", 0);
            boolean upload_finish = intent.getBooleanExtra("upload_finish", false);
            // Failure wins over the finish flag. Finish wins over progress, so the callbacks are
            // exclusive.
            if (upload_state) {
                if (upload_finish){
                    onFinished();
                }else{
                    // Max and progress default to 0 when the extras are absent.
                    onProgressChanged(upload_max,upload_progress);
                }
            } else {
                onFailed();

            }


        }
    }

    /**
     * 上传失败的回调
     */
    protected abstract void onFailed();

    /**
     * 上传完成的回调
     */
    protected abstract void onFinished();

    /**
     * 上传进度改变的回调
     *
     * @param max      进度最大值
     * @param progress 当前进度
     */
    protected abstract void onProgressChanged(int max, int progress);
}
