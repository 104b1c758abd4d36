/*
 * Lets the user crop one photo and hands the path of the cropped file back to the caller. start
 * packs the photo, the crop aspect ratio and the output size into the intent, and onCreate reads
 * them back. onCreate then decodes a downsampled bitmap from the photo's file path and shows it in
 * the crop view, locking the ratio when both ratio parts are positive. The rotate menu item turns
 * the image by 90 degrees. clickCrop saves the crop to a new cache image file and sets that path
 * as the result before finishing.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.cropper.CropImageView;
import cn.ixbetec.support.utils.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class CropPicActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.cropimageview)
    CropImageView mCropImageView;
    private PhotoModel photoModel;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    int ratioW, ratioH, outWidth, outHeight;

    /**
     *  打开界面
     * @param context context
     * @param photoModel PhotoModel
     * @param ratioW 裁剪宽度比例
     * @param ratioH 裁剪高度比例
     * @param outWidth 裁剪输出宽
     * @param outHeight 裁剪输出高
     * @param requestCode 请求code
     */
    public static void start(Context context, PhotoModel photoModel, int ratioW, int ratioH, int outWidth, int outHeight, int requestCode) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        // The extra keys written here must match the ones read back in onCreate.
        Intent intent = new Intent(context, CropPicActivity.class);
        intent.putExtra("photo_edit_obj", photoModel);
        intent.putExtra("ratio_w", ratioW);
        intent.putExtra("ratio_h", ratioH);
        intent.putExtra("out_w", outWidth);
        intent.putExtra("out_h", outHeight);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The crop is resized only when both outWidth and outHeight are positive; otherwise it is
     * saved at its cropped size. The result reuses the launching intent, so the caller gets its
     * own extras back plus crop_path.
     */
    public void clickCrop(View view) {
        Bitmap bitmap = mCropImageView.getCroppedImage();
        if (outWidth > 0 && outHeight > 0) {
            bitmap = ImageUtils.getInstance().decodeCompressedBitmap(bitmap, outWidth, outHeight);
        }
        File outputFile = CacheFileUtil.createImageFile();
        // Saved at quality 90 to a fresh file from CacheFileUtil; its absolute path is what the
        // caller receives.
        ImageUtils.getInstance().saveBitmapWithQuality(bitmap, outputFile.getAbsolutePath(), 90);
        Intent intent = getIntent();
        intent.putExtra("crop_path", outputFile.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
        // Only the file path leaves this screen, so the crop is recycled after the result is set.
        // This local bitmap is separate from the bitmap field that onDestroy frees.
        bitmap.recycle();
    }

    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_pic);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.argb(255,0,0,0)));

        photoModel = getIntent().getParcelableExtra("photo_edit_obj");
        // The defaults apply only when an extra is absent. start always sets all four, so a launch
        // through start passes the caller's values, and zero or negative values turn off the ratio
        // lock or the resize.
        ratioW = getIntent().getIntExtra("ratio_w", 100);
        ratioH = getIntent().getIntExtra("ratio_h", 100);

        outWidth = getIntent().getIntExtra("out_w", 150);
        outHeight = getIntent().getIntExtra("out_h", 150);

        String path = ImageUtils.getPathFromUri(getContentResolver(), photoModel.getUri());

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into options.outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sw = DisplayUtils.getScreenWidth(this);
        // The usable height is the screen height minus the status bar and 55 dp. The sample size
        // aims at half the screen width and half this height.
        int sh = DisplayUtils.getScreenHeight(this) - DisplayUtils.getStatusBarHeight(this) - DisplayUtils.dpToPx(getResources(), 55);
        options.inSampleSize = calculateInSampleSize(options, sw / 2, sh / 2);
        options.inJustDecodeBounds = false;

        // The second pass decodes pixels at 1/inSampleSize of each dimension. The bitmap is kept
        // in a field so onDestroy can recycle it.
        bitmap = BitmapFactory.decodeFile(path, options);

        if (ratioH > 0 && ratioW > 0){
            mCropImageView.setAspectRatio(ratioW, ratioH);
            mCropImageView.setFixedAspectRatio(true);
        }

        mCropImageView.setImageBitmap(bitmap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_crop_pic, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_rotate){
            mCropImageView.rotateImage(90);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks an integer downscale factor from the bounds in options. The image's aspect ratio w
     * turns the requested width (portrait or square image) or height (landscape image) into a
     * target for the long side, and the long side is divided by that target and rounded. Example:
     * a 4000x3000 image with reqHeight 800 gives w 1.333 and a target of (int)1066.67 = 1066;
     * 4000/1066 = 3.75, which rounds to 4. An image within both limits keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        float w = (float) width / height;
        if (height > reqHeight || width > reqWidth) {

            if (height >= width) {
                inSampleSize = Math.round((float) height / (int) (reqWidth / w));
            } else if (width > height) {
                inSampleSize = Math.round((float) width / (int) (reqHeight * w));
            }
        }

        return inSampleSize;
    }
}
