package cn.ixbetec.support.oss.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The broadcast receiver of this class can listen from events regarding the
 * background upload service, including error, progress and completion events.
 * Events will come at different moments of the upload process, and have
 * different parameters according to the event.
 */
public abstract class AbstractUploadServiceReceiver extends BroadcastReceiver {

    /**
     * Override this method in order to receive notifications that the upload
     * process is progressing.
     */
    public void onProgressPercent(String uploadId, int progress) {
    }

    /**
     * Called right after onProgressPercent with the raw counts from the same broadcast.
     */
    public void onByteProgress(String uploadId, long uploadedBytes, long totalBytes) {
    }

    /**
     * Override this method in order to receive notifications that the upload
     * process has been completed properly.
     */
    public void onCompleted(String uploadId, int uploadType, String bookId, String bookLocationId) {
    }

    /**
     * Override this method in order to receive notifications that the upload
     * process has encountered an error.
     */
    public void onError(String uploadId, Exception exception) {
    }

    /**
     * Registers this broadcast receiver to listen events regarding the
     * background upload service. You should always remember to
     * {@link #unregister(Context)} your receiver when you don't need it
     * anymore.
     */
    public void register(Context context) {
        // The action string is built from UploadService.packagePrefix at this moment, so changing
        // the prefix after registering stops this receiver from matching.
        IntentFilter filter = new IntentFilter();
        filter.addAction(UploadService.getStatusAction());
        context.registerReceiver(this, filter);
    }

    /**
     * Unregisters this broadcast receiver from listening events regarding the
     * background upload service.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with another action are dropped here in case the receiver is also registered for
        // other filters.
        if (intent == null || !UploadService.getStatusAction().equals(intent.getAction())) {
            return;
        }

        // Missing extras read as 0 or null; a status of 0 matches no case below, so such an intent
        // is ignored.
        int uploadType = intent.getIntExtra("param_upload_type", 0);
        int statusCode = intent.getIntExtra("status", 0);
        String uploadId = intent.getStringExtra("id");
        String bookId = intent.getStringExtra("param_bookId");
        String bookLocationId = intent.getStringExtra("param_bookLocationId");
        switch (statusCode) {
            // 上传进度
            case UploadService.STATUS_IN_PROGRESS:
                onProgressPercent(uploadId, intent.getIntExtra("progress", 0));
                // The total defaults to 1, not 0, so a receiver that divides by it cannot divide
                // by zero.
                onByteProgress(uploadId, intent.getLongExtra("progressUploadedBytes", 0), intent.getLongExtra("progressTotalBytes", 1));
                break;
            // 上传完成
            case UploadService.STATUS_COMPLETED:
                System.out.println("broadcastCompleted $$$$$$$$");
                onCompleted(uploadId, uploadType, bookId, bookLocationId);
                break;
            case UploadService.STATUS_ERROR:
                // Only the message string crosses the broadcast, so the new Exception keeps the
                // text but not the original type or stack trace.
                String errorException = (String) intent.getSerializableExtra("errorException");
                onError(uploadId, new Exception(errorException));
                break;
        }
    }
}
