/*
 * Lets the user crop a picture to a fixed aspect ratio and returns the saved file's path to the
 * caller. start passes the photo, ratio and output sizes as extras and launches for a result.
 * onCreate decodes the photo's file downsampled to fit about half the usable screen and shows it
 * in the crop view. clickCrop optionally scales the crop, saves it at quality 90, and returns the
 * path under "crop_path" with RESULT_OK. The decoded bitmap is recycled in onDestroy.
 */
package cn.ixbetec.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.db.PhotoModel;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.cropper.CropImageView;
import cn.ixbetec.utils.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class CropPicActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolBar;
    /**
     * 书籍图片编辑
     */
    private PhotoModel photoModel;
    @Bind(R.id.mCropImageView)
    CropImageView mCropImageView;
    /**
     * 图片宽比例
     */
    int ratioW;
    /**
     * 图片高比例
     */
    int ratioH;
    /**
     * 输出宽
     */
    int outW;
    /**
     * 输出高
     */
    int outH;
    private Bitmap bitmap;

    /**
     * context is cast to Activity for startActivityForResult, so passing any other Context throws
     * ClassCastException.
     */
    public static void start(Context context, PhotoModel photoModel, int ratioW, int
            ratioH, int outW, int outH, int requestCode) {
        Intent starter = new Intent(context, CropPicActivity.class);
        starter.putExtra("photo_edit_obj", photoModel);
        starter.putExtra("ratio_w", ratioW);
        starter.putExtra("ratio_h", ratioH);
        starter.putExtra("out_w", outW);
        starter.putExtra("out_h", outH);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_pic);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.argb(255,0,0,0)));

        photoModel = (PhotoModel) getIntent().getParcelableExtra("photo_edit_obj");
        // Missing extras fall back to a 100:100 ratio and a 150 by 150 output.
        ratioW = getIntent().getIntExtra("ratio_w", 100);
        ratioH = getIntent().getIntExtra("ratio_h", 100);

        outW = getIntent().getIntExtra("out_w", 150);
        outH = getIntent().getIntExtra("out_h", 150);

        String userFilePath = cn.ixbetec.utils.ImageUtil.getPath(getContentResolver(), photoModel
                .getUri());
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, which
        // calculateInSampleSize reads.
        BitmapFactory.decodeFile(userFilePath, options);

        int picw = DeviceUtil.getScreenWidth(this);
        // The usable height is the screen height minus the status bar minus 55 dp. Half of each
        // dimension is then passed as the target.
        int pich = DeviceUtil.getScreenHeight(this) -
                DeviceUtil.getStatusBarHeight(this) -
                DeviceUtil.dpToPx(getResources(), 55);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, picw / 2, pich / 2);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(userFilePath, options);

        mCropImageView.setAspectRatio(ratioW, ratioH);
        mCropImageView.setFixedAspectRatio(true);
        mCropImageView.setImageBitmap(bitmap);
    }

    /**
     * The long side is divided by the request scaled to the image's aspect ratio. For example, a
     * 4000 by 3000 image with a target of 540 by 900 is wider than tall: 900 × 1.333 = 1200, and
     * 4000 / 1200 rounds to 3. A 3000 by 4000 image gives 540 / 0.75 = 720, and 4000 / 720 rounds
     * to 6.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        int ratio = 1;
        float sFormat = (float) width / (float) height;

        // An image that already fits within both targets keeps a ratio of 1.
        if (height > reqHeight || width > reqWidth) {

            if (height >= width) {
                ratio = Math.round((float) height / (int) (reqWidth / sFormat));
            } else if (width > height) {
                ratio = Math.round((float) width / (int) (reqHeight * sFormat));
            }
        }
        return ratio;
    }

    public void clickCrop(View view) {
        Bitmap croppedImage = mCropImageView.getCroppedImage();
        // Scaling is skipped when either output dimension is 0 or negative, so the crop keeps its
        // own size.
        if (outW > 0 && outH > 0) {
            croppedImage = ImageUtil.getInstance().scaleBitmap(croppedImage, outW, outH);
        }

        File file = FileCache.createImageFile();
        // If saving throws FileNotFoundException, only the stack trace is printed and the path is
        // still returned.
        try {
            ImageUtil.getInstance().saveBitmap(croppedImage, file.getAbsolutePath(), 90);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The launching intent is reused, so its original extras go back to the caller together
        // with crop_path.
        Intent intent = getIntent();
        intent.putExtra("crop_path", file.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
        // The crop is recycled only after it has been saved and the result set.
        croppedImage.recycle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rotate90, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_rotate_90:
                mCropImageView.rotateImage(90);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.wbtech.ums.a_2.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.wbtech.ums.a_2.b(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids recycling twice or touching a null bitmap, which happens when decoding
        // failed.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
