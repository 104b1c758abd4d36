/*
 * Runs a Looper on its own thread: run creates the handler that takes decode and quit messages,
 * and getHandler blocks other threads until that handler exists. Each decode message carries one
 * preview frame. The frame is rotated, cut down to the scan frame by the camera manager, and read
 * by a MultiFormatReader configured once from the constructor's hints. The thread then answers
 * resultHandler with decode_succeeded and the Result, or with a bare decode_failed.
 */
package cn.ixbetec.ui.views.barcodescanner.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.barcodescanner.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames: each frame is turned upright, its scan-frame part read
 * for a code, and the result (or the failure) sent back to the scan handler.
 */
final class DecodeThread extends Thread {
    private final Handler resultHandler;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(Handler resultHandler, CameraManager cameraManager, Collection<BarcodeFormat> decodeFormats,
                 Map<DecodeHintType, ?> baseHints, String characterSet) {
        this.resultHandler = resultHandler;
        this.cameraManager = cameraManager;
        // A fresh EnumMap, so the puts below leave the caller's baseHints unchanged.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) hints.putAll(baseHints);
        // A null or empty format list adds no POSSIBLE_FORMATS, leaving whatever baseHints gave.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        reader.setHints(hints);
    }

    Handler getHandler() {
        try {
            // The handler is made inside run on this thread, so callers wait on the latch; if
            // interrupted, they get the field as it stands, null if run has not set it.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        // Released only after handler is assigned, which is what getHandler waits for.
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        // The frame comes in landscape; turn its luminance plane a quarter clockwise.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only the first width*height bytes, the Y plane, are used. Pixel (x, y) moves to
                // row x, column height-1-y of an image height wide; with width 4 and height 3, (0,
                // 0) lands at index 2, the top right.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result rawResult = null;
        // The rotated image is height wide and width tall, hence the swapped arguments.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rotated, height, width);
        if (source != null) {
            try {
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // Clears the reader's state from this frame before the next one.
                reader.reset();
            }
        }
        if (rawResult != null) {
            Message.obtain(resultHandler, R.id.decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
