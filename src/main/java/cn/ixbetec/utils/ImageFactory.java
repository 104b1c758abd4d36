/*
 * Saves, downsamples and recompresses Android bitmaps as JPEG. compressFile chains two steps:
 * decodeFileSampled reads only the source image's bounds, derives an integer sample size from the
 * target width and height, and decodes the file again at that size. compressToFile then lowers
 * JPEG quality in steps until the bytes fit a kilobyte limit and writes them out. scaleBitmap runs
 * a similar bounds-then-decode pass on an in-memory JPEG copy of a bitmap the caller already
 * holds. None of the methods read or change the instance's fields, so the calls share no state.
 */
package cn.ixbetec.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片工厂类
 */
public class ImageFactory {
    private static ImageFactory instance;

    /**
     * Creates the shared instance on first call and returns that same one afterwards; the
     * constructor is public, so callers can still make separate instances.
     */
    public static ImageFactory getInstance() {
        if (instance == null) {
            instance = new ImageFactory();
        }

        return instance;
    }

    private List<Object> cachedObjects = new ArrayList<Object>(10);
    private List<Object> pendingObjects = new ArrayList<Object>(10);
    final int maxCacheBytes = 16000000;
    final int maxEntries = 500;
    final int threadCount;

    public ImageFactory() {
        int procCount = Runtime.getRuntime().availableProcessors();

        // Rounds 1.5 times the processor count: 4 processors give 6, and 3 give 4.5, which
        // Math.round turns into 5.
        threadCount = (int) Math.round((procCount * 1.5d));
    }

    /**
     * 保存 Jpeg 图片
     *
     * @param bitmap   图片
     * @param fileName 保存路径
     * @throws FileNotFoundException
     */
    public void saveJpeg(Bitmap bitmap, String fileName)
            throws FileNotFoundException {
        // Uses a fixed JPEG quality of 90.
        saveJpeg(bitmap, fileName, 90);
    }

    /**
     * 保存 Jpeg 图片
     *
     * @param bitmap   图片
     * @param fileName 保存路径
     * @param quality  质量
     * @throws FileNotFoundException
     */
    public void saveJpeg(Bitmap bitmap, String fileName, int quality)
            throws FileNotFoundException {
        // A null bitmap writes nothing, and no file is created or truncated.
        if (bitmap != null) {
            // The stream is opened before the try, so a FileNotFoundException reaches the caller
            // with nothing left to close.
            FileOutputStream fos = new FileOutputStream(fileName);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            } finally {
                try {
                    // A failure on close is printed and swallowed, so the caller gets no exception
                    // from it.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 获取缩放图片
     *
     * @param imagePath  文件路径
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return
     */
    public Bitmap decodeFileSampled(String imagePath, float targetWidth, float targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels.
        options.inJustDecodeBounds = true;
        // The same options object is reused for the real decode, so this RGB_565 setting applies
        // to the returned bitmap at 2 bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        int scale = 1;
        // Adding 0.5 before floor rounds to the nearest integer. Example: a 4000x3000 source with
        // a 800x600 target takes this branch, and the height test gives floor(3000/600 + 0.5) = 5.
        // A 4000x500 source uses width instead: floor(4000/800 + 0.5) = 5. A square source, or one
        // within the target, keeps scale 1.
        if (options.outWidth > options.outHeight && options.outWidth > targetWidth) {
            if (options.outHeight > targetHeight) {
                scale = (int) Math.floor(options.outHeight / targetHeight + 0.5f);
            } else {
                scale = (int) Math.floor(options.outWidth / targetWidth + 0.5f);
            }
        } else if (options.outWidth < options.outHeight
                && options.outHeight > targetHeight) {
            if (options.outWidth > targetWidth) {
                scale = (int) Math.floor(options.outWidth / targetWidth + 0.5f);
            } else {
                scale = (int) Math.floor(options.outHeight / targetHeight + 0.5f);
            }
        }
        // The sample size is kept at 1 or more; the decoder may round it down to a power of two,
        // so 5 can act as 4.
        options.inSampleSize = (scale > 0) ? scale : 1;

        // This second pass decodes the pixels; decodeFile returns null if the file cannot be
        // decoded.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }

    /**
     * 将图片转为Bitmap(推荐)
     *
     * @param bitmap       待转图片
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        // 大于 1M 的压缩下
        int options = 100;
        // The caller's bitmap is only read here; the method returns a new bitmap decoded from
        // these JPEG bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，这里 100 表示不压缩，把压缩后的数据存放到 baos 中
        // The integer division means the second pass runs only for 1025 KB (1,049,600 bytes) or
        // more.
        if (baos.toByteArray().length / 1024 > 1024) {                // 判断压缩后图片是否大于1M,大于则再压缩一次
            baos.reset();                                            // 重置 baos 即清空 baos
            options = 50;                                            // 这里压缩 50%，把压缩后的数据存放到 baos 中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据 baos 存放到 ByteArrayInputStream 中
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把 options.inJustDecodeBounds 设回 true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // This pass reads only the bounds of the encoded bytes, so the bitmap it returns is
        // discarded.
        Bitmap bitmap2 = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = targetHeight;
        float ww = targetWidth;
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Unlike decodeFileSampled, this truncates and uses only the longer side: 4000x3000
        // against a width of 800 gives 5. A square image stays at 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把 options.inJustDecodeBounds 设回 false 了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap2 = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap2;
    }


    /**
     * 质量压缩，并保存到指定路径
     *
     * @param bitmap      图片
     * @param targetPath  目标路径
     * @param maxkb 压缩到多少kb
     * @throws IOException
     */
    public void compressToFile(Bitmap bitmap, String targetPath, int maxkb) throws IOException {

        int options = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Quality starts at 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，先以 90 的质量压缩，把压缩后的数据存放到 baos 中
        // Quality drops by 5 per pass and stops at 60, so there are at most 6 re-encodes. The
        // written file can therefore still exceed maxkb. Example with maxkb 200: 90 gives 350 KB,
        // 85 gives 260 KB and 80 gives 190 KB, so the loop stops. Because of the integer division,
        // up to 1023 bytes over the limit still count as within it.
        while ((baos.toByteArray().length / 1024) > maxkb && options > 60) {
            baos.reset();
            options -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Opening the stream replaces any existing file at targetPath.
        FileOutputStream newFile = new FileOutputStream(targetPath);
        newFile.write(baos.toByteArray());
        newFile.flush();
        newFile.close();

    }


    /**
     * 压缩文件
     *
     * @param sourcePath   原文件路径
     * @param targetPath   目标文件路径
     * @param targetWidth  压缩后保证的宽度
     * @param targetHeight 压缩后保证的高度
     * @param targetSize   压缩到多少kb 以内
     * @param delOrigin    是否删除源文件
     * @throws IOException
     */
    public void compressFile(String sourcePath, String targetPath, float targetWidth, float targetHeight, int targetSize,
                             boolean delOrigin) throws IOException {

        Bitmap bitmap = decodeFileSampled(sourcePath, targetWidth, targetHeight);

        compressToFile(bitmap, targetPath, targetSize);

        // Deletion is reached only after compressToFile has returned, so the source survives any
        // IOException from writing the target.
        if (delOrigin) {
            File file = new File(sourcePath);
            if (file.exists()) {
                file.delete();
            }
        }


    }

}
