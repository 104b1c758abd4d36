/*
 * Static helpers that derive files and values from a PhotoModel's image: a small rotated
 * thumbnail, a downsampled copy of large files, the pixel size, a single publish section, and an
 * age-band title. Thumbnail and compressed copy both decode with a power-of-two inSampleSize,
 * rotate by the file's EXIF orientation through ExifBitmapRotator, save through ImageUtils and
 * recycle the bitmaps. Model paths are rewritten in place when a new file is produced.
 */
package cn.ixbetec.ui.albumbook.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.PublishResourceObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.support.utils.ExifBitmapRotator;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Description: 照片处理类
 */
public class PhotoHelper {

    /**
     * 生成缩略图
     *
     * @return PhotoModel
     */
    public static PhotoModel ensureThumb(PhotoModel model) {
        File thumbImg = new File(model.getThumbPath());
        int orientation = model.getOrientation();
        if (!thumbImg.exists()) {
            createThumb(model);
        } else if (model.getThumbPath().contains("DCIM/.thumbnails") &&
                (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270)) {
            //处理相机旋转角度问题
            File newThumbPath = CacheFileUtil.getCacheFile(model.getMd5() + "_thumb"
                    + model.getLocalPath().substring(model.getLocalPath().lastIndexOf(".")));
            // A system thumbnail under DCIM/.thumbnails for a 90 or 270 degree photo is redirected
            // to a cache file named md5 + "_thumb" + the original extension and rebuilt rotated;
            // update() then persists the new path. The local path must contain a dot, since
            // substring(-1) would throw.
            model.setThumbPath(newThumbPath.getAbsolutePath());
            createThumb(model);
            //更新
            model.update();
        }
        return model;
    }

    private static void createThumb(PhotoModel model) {
        long s = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight without allocating pixels, so
        // calcSampleSize can pick a factor for the 512x384 target.
        BitmapFactory.decodeFile(model.getLocalPath(), options);
        // 计算inSampleSize值
        int inSampleSize = calcSampleSize(options, 512, 384);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of the thumbnail decode.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(model.getLocalPath(), options);
        Bitmap bt = ExifBitmapRotator.rotateByExif(model.getLocalPath(), bitmap);


        // A save failure is only printed; the thumbnail file then stays missing, and the next
        // ensureThumb call tries again.
        try {
            ImageUtils.getInstance().saveBitmap(bt, model.getThumbPath());
            Log.e("==压缩耗时：", model.getLocalPath() + "  " + (System.currentTimeMillis() - s) + "===" + Thread.currentThread().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (null != bt && !bt.isRecycled()) {
            bt.recycle();
        }
    }

    /**
     * 获取图片宽高
     *
     * @param model 图片实例
     * @return 图片实例
     */
    public static PhotoModel readDimensions(PhotoModel model) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置inJustDecodeBounds为true后，decodeFile并不分配空间，但可计算出原始图片的长度和宽度
        options.inJustDecodeBounds = true;
        // When the file cannot be decoded, BitmapFactory reports -1 for both sides, and those
        // values are stored on the model.
        BitmapFactory.decodeFile(model.getLocalPath(), options);
        model.setWidth(options.outWidth);
        model.setHeight(options.outHeight);
        return model;
    }


    /**
     * 生成固定尺寸压缩图
     *
     * @param model   照片解析对象
     * @param maxSide 最长边
     * @return 照片解析对象
     */
    public static PhotoModel compressLocalImage(PhotoModel model, int maxSide) {
        int width = model.getWidth();
        int height = model.getHeight();
        // Width and height come from the model, so readDimensions or readExif must have filled
        // them; with both at 0 the method returns at once.
        int max = Math.max(width, height);
        // 图片小于 maxSide 不需要压缩
        if (max < maxSide) {
            return model;
        }
        //小于20M的图片不做压缩
        if (new File(model.getLocalPath()).length() < 20 * 1024 * 1024) {
            return model;
        }

        // Getting here requires a longest side of at least maxSide and a file of at least
        // 20,971,520 bytes. The output is md5 + "_temp" + extension in the cache; if that file
        // already exists, the model is returned with its path unchanged.
        File outputFile = CacheFileUtil.getCacheFile(model.getMd5() + "_temp" + model.getLocalPath().substring(model.getLocalPath().lastIndexOf(".")));
        if (outputFile.exists()) {
            return model;
        }

        // Both sides are halved while either half would still be at least maxSide. Example:
        // 8000x6000 with maxSide 2000 goes to 4000x3000 (2), then 2000x1500 (4); the halves 1000
        // and 750 are both below 2000, so 4 is used. When max equals maxSide the loop is skipped
        // and 1 is used.
        int inSampleSize = 1;
        if (max > maxSide) {
            while ((width / 2) >= maxSide || (height / 2) >= maxSide) {
                width /= 2;
                height /= 2;
                inSampleSize *= 2;
            }
        }

        Bitmap bitmap = ImageUtils.getInstance().decodeFileWithSampleSize(model.getLocalPath(), inSampleSize);
        //处理旋转角度
        Bitmap resultBitmap = ExifBitmapRotator.rotateByExif(model.getLocalPath(), bitmap);

        try {
            ImageUtils.getInstance().saveBitmap(resultBitmap, outputFile.getAbsolutePath());
            // localPath moves to the compressed copy only after a successful save; on failure the
            // model keeps the original path.
            model.setLocalPath(outputFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (!resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }

        return model;
    }

    //根据图片的实际宽高和view的宽高计算options.inSampleSize
    public static int calcSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits. Otherwise widthRatio holds half the height and is
        // tested against reqHeight, and heightRatio holds half the width and is tested against
        // reqWidth; the factor doubles while both quotients exceed their targets. Example:
        // 4000x3000 against 512x384 gives 1500 and 2000; at 4, 1500/4 = 375 is not above 384, so 4
        // is returned.
        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // 取实际宽高的一半

            final int widthRatio = options.outHeight / 2;
            final int heightRatio = options.outWidth / 2;
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while (widthRatio / inSampleSize > reqHeight
                    && heightRatio / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }

        }
        Log.e("inSampleSize：", inSampleSize + "");
        return inSampleSize;
    }

    /**
     * 构造资源实体
     *
     * @param photos        照片列表
     * @param defaultHeader 默认分组头
     * @return 构造资源实体
     */
    public static PublishResourceObj buildPublishResource(List<ImgObj> photos, String defaultHeader) {
        // All photos go into one TimePiece titled defaultHeader, or "无归属" when that is null or
        // empty; an empty list yields a resource with no pieces.
        PublishResourceObj resource = new PublishResourceObj();

        if (TextUtils.isEmpty(defaultHeader)) {
            defaultHeader = "无归属";
        }

        List<TimePiece> resultList = new ArrayList<>(10);

        // 加入分组
        if (photos.size() > 0) {
            TimePiece piece = new TimePiece();
            piece.setImgObjList(photos);
            piece.setSubTitle(defaultHeader);
            resultList.add(piece);
        }
        resource.setResource(resultList);

        return resource;
    }

    public static String getDateGroup(PhotoModel photo, long bookDate) {
        String subTitle = "无归属";
        // Bands are measured from bookDate in the default time zone. The first three bounds
        // restart from bookDate (1 month, 100 days, 1 year), and the later ones add on to reach 2,
        // 5 and 10 years; a photo taken before bookDate, or 10 or more years after it, gets "无归属".
        // Example: 50 days after bookDate is past one month and under 100 days, giving "满月-百天".
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(bookDate);

        // 拍摄时间
        long photoTaken = photo.getDateTaken();
        // 拍摄时间比成书时间还要早，肯定不属于书内
        if (photoTaken < bookDate) {
            return subTitle;
        }

        cal.add(Calendar.MONTH, 1);
        if (photoTaken < cal.getTimeInMillis()) {
            subTitle = "出生-满月";
            return subTitle;
        }

        cal.setTimeInMillis(bookDate);
        cal.add(Calendar.DAY_OF_MONTH, 100);
        if (photoTaken < cal.getTimeInMillis()) {
            subTitle = "满月-百天";
            return subTitle;
        }

        cal.setTimeInMillis(bookDate);
        cal.add(Calendar.YEAR, 1);
        if (photoTaken < cal.getTimeInMillis()) {
            subTitle = "百天-周岁";
            return subTitle;
        }

        cal.add(Calendar.YEAR, 1);
        if (photoTaken < cal.getTimeInMillis()) {
            subTitle = "1-2岁";
            return subTitle;
        }

        cal.add(Calendar.YEAR, 3);
        if (photoTaken < cal.getTimeInMillis()) {
            subTitle = "2-5岁";
            return subTitle;
        }

        cal.add(Calendar.YEAR, 5);
        if (photoTaken < cal.getTimeInMillis()) {
            subTitle = "5-10岁";
            return subTitle;
        }

        return subTitle;
    }
}
