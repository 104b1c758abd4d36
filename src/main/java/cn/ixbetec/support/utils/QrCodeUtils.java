/*
 * Builds QR code images with ZXing: createQrCode encodes text into a bit matrix and copies it into
 * an opaque bitmap, and overlayBitmap draws a second bitmap, such as getQrLogo's, shrunk and
 * centred onto a copy of the first.
 */
package cn.ixbetec.support.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成：编码矩阵 → Bitmap，以及 logo 叠加。
 */
public class QrCodeUtils {

    /** 读取二维码中间使用的 logo 图。 */
    public static Bitmap getQrLogo() {
        return BitmapFactory.decodeResource(IxbeTecApp.getInstance().getResources(), R.drawable.ic_qr_logo);
    }

    /** 生成 QR 码 Bitmap（不带 logo）。 */
    public static Bitmap createQrCode(String text, int qrWidth, int qrHeight) {
        QRCodeWriter matrixWriter = new QRCodeWriter();
        Map<EncodeHintType,Object> map = new HashMap<EncodeHintType, Object>();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
        BitMatrix matrix = null;
        try {
            // On an encoding failure the stack trace is printed and null is returned to the
            // caller.
            matrix = matrixWriter.encode(text, BarcodeFormat.QR_CODE, qrWidth, qrHeight, map);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Pixels are row-major with stride qrWidth, so module (x, y) lands at index y * qrWidth +
        // x; set modules become 0, stored as black in RGB_565, the rest white.
        int[] pixels = new int[qrWidth * qrHeight];
        for (int y = 0; y < qrHeight; y++) {
            for (int x = 0; x < qrWidth; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * qrWidth + x] =  0;
                } else {
                    pixels[y * qrWidth + x] = Color.WHITE;
                }
            }
        }
        return Bitmap.createBitmap(pixels, 0, qrWidth, qrWidth, qrHeight, Bitmap.Config.RGB_565);
    }

    /** 在 bitmap1 上居中叠加 bitmap2，bitmap2 按 2 的倍数缩小到不超过 bitmap1 的五分之一。 */
    public static Bitmap overlayBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        int w1 = bitmap1.getWidth(), h1 = bitmap1.getHeight();
        int w2 = bitmap2.getWidth(), h2 = bitmap2.getHeight();

        Bitmap outputBitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.save();

        float scaleFactor = 1F;
        // Halves the overlay until both sides fit a fifth of the base, with integer-divided
        // limits: a 300-pixel logo on a 500-pixel code goes 300, 150, 75 and stops at scale 4.
        while (w2/scaleFactor > w1/5 || h2/scaleFactor > h1/5) {
            scaleFactor *= 2;
        }

        canvas.scale(1F/scaleFactor, 1F/scaleFactor, w1/2, h1/2);
        // Drawing at (w1 - w2)/2 puts the overlay's centre on the scale pivot, so it stays centred
        // after shrinking; restore then drops the scale.
        canvas.drawBitmap(bitmap2, (w1 - w2)/2, (h1 - h2)/2, null);

        canvas.restore();

        return outputBitmap;
    }
}
