// Stand-in for com.lorrovia.scantool (not served; no OpenCV here): finds no document edges, so the corners are the picture's own, and crops a quadrilateral to a rectangle with a perspective Matrix.
package com.lorrovia.scantool.cv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.lorrovia.scantool.widget.CropImageView.Corner;

import java.io.FileOutputStream;
import java.util.Map;

public class OpenCVManager {
    private final LoaderCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanListener listener;
    private Point topLeft;
    private Point bottomLeft;
    private Point bottomRight;
    private Point topRight;

    public OpenCVManager(LoaderCallback callback) {
        this.callback = callback;
    }

    public void initialize() {
        handler.post(callback::onLoaded);
    }

    public void attach(ScanListener listener) {
        this.listener = listener;
    }

    public void detect(final String path) {
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            topLeft = new Point(0, 0);
            bottomLeft = new Point(0, options.outHeight);
            bottomRight = new Point(options.outWidth, options.outHeight);
            topRight = new Point(options.outWidth, 0);
            listener.onDetectFinished();
        }).start();
    }

    public Point getTopLeftPoint() {
        return topLeft;
    }

    public Point getBottomLeftPoint() {
        return bottomLeft;
    }

    public Point getBottomRightPoint() {
        return bottomRight;
    }

    public Point getTopRightPoint() {
        return topRight;
    }

    public void crop(final String sourcePath, final Map<Corner, Point> corners, final String targetPath) {
        new Thread(() -> {
            Point lt = corners.get(Corner.LT), tr = corners.get(Corner.TR), rb = corners.get(Corner.RB), bl = corners.get(Corner.BL);
            int width = (int) Math.max(Math.hypot(tr.x - lt.x, tr.y - lt.y), Math.hypot(rb.x - bl.x, rb.y - bl.y));
            int height = (int) Math.max(Math.hypot(bl.x - lt.x, bl.y - lt.y), Math.hypot(rb.x - tr.x, rb.y - tr.y));
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(new float[]{lt.x, lt.y, tr.x, tr.y, rb.x, rb.y, bl.x, bl.y}, 0,
                    new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
            Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(BitmapFactory.decodeFile(sourcePath), matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (FileOutputStream out = new FileOutputStream(targetPath)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception ignored) {
            }
            listener.onCropFinished();
        }).start();
    }
}
