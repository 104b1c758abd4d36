/*
 * Renders a string as a black-and-white QR code bitmap of the requested size using ZXing's
 * QRCodeWriter, with UTF-8 text and no margin around the code. It returns null for a null or empty
 * string and when encoding throws a WriterException.
 */
package cn.ixbetec.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具
 */
public class QRCodeUtils {

    public static Bitmap createQrBitmap(String url, int width, int heigth) {
        // ----------------------画二维码部分---------------------------------------
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        try {

            if (url != null && !"".equals(url) && url.length() >= 1) {
                Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置默认字符集
                hst.put(EncodeHintType.MARGIN, 0);  //外边距
                QRCodeWriter writer = new QRCodeWriter();
                // The writer scales the code to fill the requested width and height, so the matrix
                // can be read for every pixel below.
                matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, heigth, hst);

                // Pixels are stored row by row at index y * width + x; with width 200, the point x
                // 5, y 2 lands at 405.
                int[] pixels = new int[width * heigth];

                // 下面这里按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
                for (int y = 0; y < heigth; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y) == true) {
                            pixels[y * width + x] = Color.BLACK;
                        } else {
                            pixels[y * width + x] = Color.WHITE;
                        }
                    }
                }

                // ARGB_8888 takes 4 bytes per pixel, so a 200x200 code uses 160,000 bytes.
                bitmap = Bitmap.createBitmap(width, heigth,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, heigth);
            }
        } catch (WriterException e) {
            e.printStackTrace();
            // An encoding failure is printed and turned into a null result instead of an
            // exception.
            bitmap = null;
        }
        // -------------------------二维码部分结束-------------------------------------

        return bitmap;
    }
}
