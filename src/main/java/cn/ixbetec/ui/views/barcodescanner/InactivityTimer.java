package cn.ixbetec.ui.views.barcodescanner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scan screen after five minutes without a scan, so the camera is not left running. */
final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    InactivityTimer(Activity activity) {
        finishTask = activity::finish;
        onActivity();
    }

    /** A scan happened: the five minutes start again. */
    void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    void onPause() {
        handler.removeCallbacks(finishTask);
    }

    void onResume() {
        onActivity();
    }

    void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
