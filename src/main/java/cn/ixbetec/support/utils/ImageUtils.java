/*
 * Decodes, downsamples, re-encodes and saves bitmaps, and offers related media helpers. The file
 * pipelines chain these methods: scaleImageFile runs decodeSampledFile then saveBitmapLimitedSize,
 * compressImageFile runs decodeFile then saveBitmapLimitedSize, and saveScaledBitmap runs
 * decodeCompressedBitmap then saveBitmap. The sampled decoders use two passes, where a bounds-only
 * decode picks inSampleSize before the real RGB_565 decode. Static helpers resolve URIs to paths,
 * check for cameras, start media scans, name new picture files and read a remote image's "@info"
 * JSON.
 */
package cn.ixbetec.support.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.ixbetec.support.api.models.ImageInfo;

import com.google.gson.Gson;

import com.alibaba.sdk.android.oss.common.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Image utility class.
 */
public class ImageUtils {
    private static ImageUtils instance;

    public ImageUtils() {
        new ArrayList<>(10);
        new ArrayList<>(10);
        int cpuCnt = Runtime.getRuntime().availableProcessors();
        int fetchThreadCnt = (int) Math.round(1.5d * cpuCnt);

    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static ImageUtils getInstance() {
        if (null == instance) {
            instance = new ImageUtils();
        }

        return instance;
    }

    public static boolean isSquareImage(String url) {
        boolean isSquare = false;

        try {
            URL targetUrl = new URL(url + "@info");
            HttpURLConnection httpURLConnection = (HttpURLConnection) targetUrl.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setReadTimeout(6000);
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String imageInfoJsonStr = readStreamToString(httpURLConnection.getInputStream());
                Gson gson = new Gson();
                ImageInfo imageInfo = gson.fromJson(imageInfoJsonStr, ImageInfo.class);
                isSquare = imageInfo.getWidth() == imageInfo.getHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSquare;

    }


    /**
     * Decodes at full size as RGB_565, which is 2 bytes per pixel, so a 4000x3000 photo needs
     * about 24 MB. BitmapFactory returns null for a missing or undecodable file.
     */
    public Bitmap decodeFile(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inSampleSize = 1;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    public Point getImageSize(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decode: no pixels are allocated and only outWidth/outHeight are filled, so
        // the Point is (-1, -1) when the file cannot be decoded.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        return new Point(opts.outWidth, opts.outHeight);
    }

    public void saveBitmapWithQuality(Bitmap bmp, String filePath, int quality) {
        // A null bitmap writes nothing. An IOException is passed to LogUtils2.logErrorWithTrace
        // and not rethrown, so callers cannot tell that a write failed.
        if (bmp != null) {
            FileOutputStream opStream = null;
            try {
                opStream = new FileOutputStream(filePath);
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, opStream);
                opStream.close();
            } catch (IOException e) {
                //ignore this exception.
                LogUtils2.logErrorWithTrace("DEBUG", "ignore this error.", e);
            } finally {
                IOUtils.safeClose(opStream);
            }
        }

    }


    /**
     * Decodes the image file as RGB_565 with the given sample size.
     *
     * @param filename   : the path of the source image file
     * @param sampleSize : the sample size used for decoding
     * @return Bitmap : the resulting image,
     */
    public Bitmap decodeFileWithSampleSize(String filename, int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // sampleSize divides each dimension; for example, 4 on a 4000x3000 file gives about
        // 1000x750, which is one sixteenth of the pixels.
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(filename, options);
    }

    public int getExifOrientation(String filePath) {
        // Defaults to 1, the EXIF value for normal orientation. It stays 1 when the file cannot be
        // read or the tag is missing or non-numeric, because getAttribute then returns null and
        // parseInt throws.
        int orientation = 1;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            String rotation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            orientation = Integer.parseInt(rotation);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }

        return orientation;
    }

    public void saveBitmap(Bitmap bmp, String filePath) {
        saveBitmapWithQuality(bmp, filePath, 90);
    }


    /**
     * Decodes the image file as RGB_565, sampled down towards the requested size.
     *
     * @param path   : the path of the source image file
     * @param reqWidth : the requested width of the resulting image
     * @param reqHeight: the requested height of the resulting image
     * @return Bitmap : the resulting image,
     */
    public Bitmap decodeSampledFile(String path, float reqWidth, float reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // The first pass fills outWidth/outHeight without allocating pixels; inJustDecodeBounds is
        // then reset so that the second decode returns a bitmap.
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;

        // For a landscape image wider than reqWidth, the size is height/reqHeight if the height
        // also exceeds reqHeight, else width/reqWidth, rounded half up by floor(x + 0.5). Portrait
        // is the mirror case, and square images stay at 1. Example: 4000x3000 with 1000x1000 gives
        // floor(3.0 + 0.5) = 3.
        int sampleSize = 1;
        if (options.outWidth > options.outHeight && options.outWidth > reqWidth) {
            sampleSize = options.outHeight > reqHeight ? (int) Math.floor((float) options.outHeight / reqHeight + 0.5f) : (int) Math
                    .floor((float) options.outWidth / reqWidth + 0.5f);
        } else if (options.outWidth < options.outHeight && options.outHeight > reqHeight) {
            sampleSize = options.outWidth > reqWidth ? (int) Math.floor((float) options.outWidth / reqWidth + 0.5f) : (int) Math
                    .floor((float) options.outHeight / reqHeight + 0.5f);
        }
        // 防止sampleSize计算出错，导致应用崩溃
        sampleSize = sampleSize > 0 ? sampleSize : 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap decodeCompressedBitmap(Bitmap bmp, float reqWidth, float reqHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at JPEG quality 100 into memory. byteLen counts whole kilobytes, and above 1024
        // KB the buffer is refilled at quality 50. A null bmp throws NullPointerException here.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int byteLen = baos.toByteArray().length / 1024;
        if (byteLen > 1024) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // The bounds pass consumes bais, so a fresh stream over the same bytes is built before the
        // real decode.
        BitmapFactory.decodeStream(bais, null, options);

        options.inJustDecodeBounds = false;

        // Unlike decodeSampledFile, the ratio is truncated, not rounded: 3000x2000 with reqWidth
        // 1000 gives 3, and 1900x1000 gives 1. Square images keep 1.
        int sampleSize = 1;
        if (options.outWidth > options.outHeight && options.outWidth > reqWidth) {
            sampleSize = (int) (options.outWidth / reqWidth);
        } else if (options.outWidth < options.outHeight && options.outHeight > reqHeight) {
            sampleSize = (int) (options.outHeight / reqHeight);
        }

        sampleSize = sampleSize <= 0 ? 1 : sampleSize;
        options.inSampleSize = sampleSize;
        bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, options);
    }

    public void saveBitmapLimitedSize(Bitmap bmp, String filename, int limit) throws IOException{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // limit is in kilobytes. Quality starts at 90 and drops by 5 while the size exceeds limit,
        // stopping at 60; the last encoding is written even if it is still over the limit. For
        // example, an image that stays too large tries 85, 80, 75, 70, 65 and 60, then writes the
        // quality-60 bytes.
        int quality = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int byteLen = baos.toByteArray().length / 1024;

        while (byteLen > limit && quality > 60) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality -= 5, baos);
            byteLen = baos.toByteArray().length / 1024;
        }
        FileOutputStream fos = new FileOutputStream(filename);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();

    }

    public void compressImageFile(String srcFileName, String outFileName, int limit, boolean removeOld) throws IOException {
        // A null decode becomes an IOException, so in that case nothing is written or deleted.
        Bitmap bmp = decodeFile(srcFileName);
        if (bmp == null) {
            throw new IOException("Cannot decode image file: " + srcFileName);
        }
        saveBitmapLimitedSize(bmp, outFileName, limit);

        // The source is deleted only after saveBitmapLimitedSize returns without throwing.
        if (removeOld) {
            File srcFile = new File(srcFileName);
            if (srcFile != null && srcFile.exists()) {
                srcFile.delete();
            }
        }
    }

    public void saveScaledBitmap(Bitmap bmp,String fileName,float reqWidth,float reqHeight){
        // Downsamples through an in-memory JPEG, then saves at quality 90; a null decode result is
        // skipped by saveBitmapWithQuality.
        Bitmap scaledBitmap = decodeCompressedBitmap(bmp, reqWidth, reqHeight);
        saveBitmap(scaledBitmap, fileName);
    }
    public void scaleImageFile(String srcName, String destName, float reqWidth, float reqHeight, int limit, boolean removeOld)
            throws IOException {
        // Same flow as compressImageFile, except that the size limit applies to the downsampled
        // image.
        Bitmap bmp = decodeSampledFile(srcName, reqWidth, reqHeight);
        if (bmp == null) {
            throw new IOException("Cannot decode image file: " + srcName);
        }
        saveBitmapLimitedSize(bmp, destName, limit);

        if (removeOld) {
            File srcFile = new File(srcName);
            if (srcFile != null && srcFile.exists()) {
                srcFile.delete();
            }
        }
    }

    public static String getPathFromUri(ContentResolver cr, Uri contentURI){
        String result = null;
        String scheme = contentURI.getScheme();

        // content URIs are resolved by reading the MediaStore DATA column of the first row, and
        // file URIs return their path. Any other scheme, a null cursor or an empty result returns
        // null.
        if("content".equals(scheme)){
            final String []proj = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = cr.query(contentURI, proj, null, null, null);
            if(cursor != null){
                if(cursor.moveToFirst()){
                    int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    result = cursor.getString(idx);
                }
                cursor.close();
            }
        }else if("file".equals(scheme)){
            result = contentURI.getPath();
        }

        return result;
    }

    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();

        // True if either a back-facing or a front-facing camera feature is declared.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    public static void scanMediaFile(Context context, File file, MediaScannerConnection.OnScanCompletedListener scanListener) {
        // Scans one file, declaring it as image/jpg; scanListener is called when the scan
        // finishes.
        String[] filePaths = new String[] {file.getAbsolutePath()};
        String[] mimeTypes = new String[] {"image/jpg"};
        MediaScannerConnection.scanFile(context, filePaths, mimeTypes, scanListener);
    }

    public static File createImageFile() {
        // Creates the public Pictures directory if needed. The file itself is not created; its
        // name is tf_ plus the current time in milliseconds, so two calls within the same
        // millisecond return the same path.
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dcimDir.exists()) {
            dcimDir.mkdirs();
        }
        return new File(dcimDir, "tf_" + System.currentTimeMillis() + ".jpg");
    }

    public static String readStreamToString(InputStream js) throws IOException {
        // Reads one byte at a time until end of stream and decodes with the platform default
        // charset; the stream is left open.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (true) {
            int ch = js.read();
            if (ch == -1) {
                break;
            }
            baos.write(ch);
        }
        return baos.toString();
    }
}
