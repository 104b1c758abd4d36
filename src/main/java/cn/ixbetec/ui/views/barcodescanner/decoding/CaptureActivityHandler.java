/*
 * Drives a loop between this handler and the decode thread. Each frame request sends one preview
 * frame to the decode thread, which answers decode_succeeded or decode_failed here. A failure
 * requests the next frame. A success hands the result to the activity and stops the loop until a
 * restart_preview message. quitSynchronously ends the thread and drops answers still queued.
 */
package cn.ixbetec.ui.views.barcodescanner.decoding;

import android.os.Handler;
import android.os.Message;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.barcodescanner.CaptureActivity;
import cn.ixbetec.ui.views.barcodescanner.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

/**
 * Runs the scanning on the scan screen's main thread: starts the preview, has frames decoded one
 * after another on the decode thread until one gives a code, and hands that to the screen.
 */
public final class CaptureActivityHandler extends Handler {
    private enum State {PREVIEW, SUCCESS, DONE}

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    /**
     * PREVIEW while a frame is being read, SUCCESS after a result, DONE once quitting has begun.
     */
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(this, cameraManager, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        // SUCCESS lets restartPreviewAndDecode pass its guard and request the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            // The loop now waits; nothing more is decoded until restart_preview.
            activity.handleDecode((Result) message.obj, null, 1.0f);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            // Waits at most 500 ms for the thread's looper to quit, then goes on either way.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Answers the decode thread queued before quitting are dropped, so the activity hears none
        // after this.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.drawViewfinder();
        }
    }
}
