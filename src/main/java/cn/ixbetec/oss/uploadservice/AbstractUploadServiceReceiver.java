package cn.ixbetec.oss.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Abstract class that needs to be extended by every other class which needs updates about the
 * upload status.
 */
public abstract class AbstractUploadServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        // Broadcasts with any other action are ignored, even though onReceive accepts them.
        if (UploadService.getBroadcastAction().equals(intent.getAction())) {
            // A missing type or status reads as 0, and status 0 dispatches nothing.
            final int uploadType = intent.getIntExtra("param_upload_type",0);
            final int status = intent.getIntExtra("status", 0);
            final String id = intent.getStringExtra("id");

            // Status 1 means progress, 2 completion and 3 error. onCancelled is never called from
            // here.
            switch (status) {

                case 1:
                    onProgress(id, intent.getIntExtra("progress", 0));
                    // A missing total defaults to 1, so a computed ratio of uploaded bytes to
                    // total comes out as 0 instead of dividing by zero.
                    onProgressBytes(id, intent.getLongExtra("progressUploadedBytes", 0)
                            , intent.getLongExtra("progressTotalBytes", 1));

                    break;
                case 2:
                    // Subclasses receive the upload type here, not the status.
                    onCompleted(id,uploadType);
                    break;
                case 3:
                    // The error text arrives as a Serializable extra and is cast to String.
                    final String serverResponse = (String) intent.getSerializableExtra("errorException");
                    onError(id, new Exception(serverResponse));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each register call must be matched by one unregister on the same context.
     */
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UploadService.getBroadcastAction());
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        // Android throws IllegalArgumentException if this receiver is not currently registered.
        context.unregisterReceiver(this);
    }

    /**
     * Called whenever there is some progress in the upload task.
     *
     * @param uploadId task ID assigned to the upload task
     * @param progress upload progress
     */
    public void onProgress(String uploadId, int progress) {
    }


    /**
     * Called whenever there is some progress in the upload task, in bytes.
     *
     * @param uploadId      task ID assigned to the upload task
     * @param progressBytes bytes uploaded so far
     * @param progressTotal total bytes to upload
     */
    public void onProgressBytes(String uploadId, long progressBytes,long progressTotal) {
    }

    /**
     * Called when an error is encountered during the upload.
     *
     * @param uploadId  task ID assigned to the upload task
     * @param exception exception encountered during the upload
     */
    public void onError(String uploadId, Exception exception) {
    }

    /**
     * Called when the upload is completed successfully.
     *
     * @param uploadId   task ID assigned to the upload task
     * @param uploadType upload type of the task
     */
    public void onCompleted(String uploadId, int uploadType) {
    }
    /**
     * Hook for a cancelled upload; onReceive does not call it.
     *
     * @param uploadId different for every upload task
     */
    public void onCancelled(final String uploadId) {
    }
}
