package cn.ixbetec.ui.calendar.magic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.download.image.ImageDownloader;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.cropper.CropImageView;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.calendar.magic.media.VideoFrameExtractor;
import cn.ixbetec.ui.calendar.magic.model.FilePair;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 编辑视频封面的界面
 */
public class EditVideoCoverActivity extends BasePresenterAppCompatActivity {
    /**
     * The class edits a video cover. The source is a frame from videoFile or the image at
     * coverUrl, and the result is cropped and posted as a FilePair.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R.id.tv_select_screenshot)
    TextView tvSelectScreenshot;

    /**
     * Null when started through startForCoverUrl. It is then posted as null in the FilePair.
     */
    private File videoFile;
    private String coverUrl;
    /**
     * Passed to the photo picker as the current selection and replaced by its result, so it can
     * become null after a pick.
     */
    public List<PhotoModel> selectedPhotos = new ArrayList<>(1);
    private TFProgressDialog progressDialog;
    private Bitmap sourceBitmap;

    /**
     * Zero from a missing extra means no fixed aspect ratio and no resize on save. Both sides must
     * be positive for either to apply.
     */
    private int coverWidth;
    private int coverHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_calendar_edit_video_cover);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra("cover_url")) {
            coverUrl = getIntent().getStringExtra("cover_url");
        }

        if (getIntent().hasExtra("video_file")) {
            videoFile = (File) getIntent().getSerializableExtra("video_file");
        }

        coverWidth = getIntent().getIntExtra("cover_width", 0);
        coverHeight = getIntent().getIntExtra("cover_height", 0);
        // The placeholder is shown at the fixed ratio while the real image loads.
        if (coverWidth > 0 && coverHeight > 0) {
            cropImageView.setAspectRatio(coverWidth, coverHeight);
            cropImageView.setFixedAspectRatio(true);

            cropImageView.setImageResource(R.drawable.ic_album_bucket_default);
        }

        // A readable video file wins over coverUrl. The screenshot option appears only in this
        // branch because clickScreenshot needs videoFile.
        if (videoFile != null && videoFile.exists()) {
            tvSelectScreenshot.setVisibility(View.VISIBLE);
            showProgressDialog();
            extractVideoFrame();
        } else if (!TextUtils.isEmpty(coverUrl)) {
            tvSelectScreenshot.setVisibility(View.GONE);
            showProgressDialog();
            downloadCover();
        } else {
            // With neither source there is nothing to crop, so the screen closes at once.
            Toast.makeText(this, "数据未找到", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 保存封面
     */
    private void saveCover() {
        // The cropped image is scaled to coverWidth x coverHeight only when both are positive;
        // otherwise the crop is saved at its own size.
        if (sourceBitmap == null) {
            Toast.makeText(this, "获取封面图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = cropImageView.getCroppedImage();
        if (coverWidth > 0 && coverHeight > 0) {
            bitmap = ImageUtils.getInstance().decodeCompressedBitmap(bitmap, coverWidth, coverHeight);
        }

        File outFile = CacheFileUtil.createImageFile();
        ImageUtils.getInstance().saveBitmapWithQuality(bitmap, outFile.getAbsolutePath(), 90);
        // Recycled right after writing, since only the file is passed on.
        bitmap.recycle();

        // SelectVideoActivity finishes when it receives this event, so the picker closes along
        // with this screen.
        EventBus.getDefault().post(new FilePair(videoFile, outFile));

        finish();
    }

    private void downloadCover() {
        addSubscription(ImageDownloader.downloadImage(coverUrl)
                .compose(SchedulerTransformers.io())
                .subscribe(file -> {
                    // The dialog is dismissed on both success and error paths, so it never stays
                    // up after the download ends.
                    dismissProgressDialog();
                    if (file != null && file.exists()) {
                        showCover(file.getAbsolutePath());
                    } else {
                        Toast.makeText(this, "获取封面图片失败", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Log.e(tag, "downloadCover: ", e);
                    dismissProgressDialog();
                    Toast.makeText(this, "获取封面图片失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * 视频提取帧
     */
    private void extractVideoFrame() {
        addSubscription(VideoFrameExtractor.extractFrames(videoFile.getAbsolutePath(), 1)
                .compose(SchedulerTransformers.io())
                .subscribe(files -> {
                    dismissProgressDialog();
                    // Only the first extracted frame is used; an empty list or missing file counts
                    // as a failure.
                    if (files != null && files.size() > 0 && ((File) files.get(0)).exists()) {
                        showCover(((File) files.get(0)).getAbsolutePath());
                    } else {
                        Toast.makeText(this, "获取视频截图失败", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Log.e(tag, "initVideoFrame: ", e);
                    dismissProgressDialog();
                    Toast.makeText(this, "获取视频截图失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * 启动方法.
     *
     * @param ctx 上下文.
     */
    public static void startForCoverUrl(Context ctx, String coverUrl, int coverWidth, int coverHeight) {
        Intent intent = new Intent(ctx, EditVideoCoverActivity.class);
        intent.putExtra("cover_url", coverUrl);
        intent.putExtra("cover_width", coverWidth);
        intent.putExtra("cover_height", coverHeight);
        ctx.startActivity(intent);
    }

    /**
     * 启动方法.
     *
     * @param ctx 上下文.
     */
    public static void startForVideoFile(Context ctx, File videoFile, int coverWidth, int coverHeight) {
        Intent intent = new Intent(ctx, EditVideoCoverActivity.class);
        intent.putExtra("video_file", videoFile);
        intent.putExtra("cover_width", coverWidth);
        intent.putExtra("cover_height", coverHeight);
        ctx.startActivity(intent);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * This is a two-pass decode. The first pass reads only the bounds to pick inSampleSize, and
     * the second decodes the scaled-down pixels.
     */
    private void showCover(String imgSrc) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgSrc, opts);

        // 按屏幕尺寸缩放图片，节省内存开销
        int screenW = DisplayUtils.getScreenWidth(this);
        int screenH = DisplayUtils.getScreenHeight(this);
        int actionbarHeight = DisplayUtils.getActionBarHeight((Context) this);
        int padding = DisplayUtils.dp2px(getResources(), 60.0F);
        // Target is half the screen width and half the height left after the action bar and 60dp.
        // Example: 1080x1920, action bar 168px, 60dp = 180px gives 540 x 786.
        int targetW = screenW / 2;
        int targetH = (screenH - actionbarHeight - padding) / 2;
        opts.inSampleSize = calculateSampleSize(opts, targetW, targetH);
        opts.inJustDecodeBounds = false;
        sourceBitmap = BitmapFactory.decodeFile(imgSrc, opts);
        // The fixed ratio is set again before each new image when a cover size is given.
        if (coverWidth > 0 && coverHeight > 0) {
            cropImageView.setAspectRatio(coverWidth, coverHeight);
            cropImageView.setFixedAspectRatio(true);
        }

        cropImageView.setImageBitmap(sourceBitmap);
    }

    /**
     * Unit is pixels. A tall image gets round(width / targetW) and a wide one gets round(height /
     * targetH), so its shorter side lands near the target. Example with 540x786: 3000x4000 gives
     * round(3000/540) = 6, and 4000x3000 gives round(3000/786) = 4.
     */
    private int calculateSampleSize(BitmapFactory.Options opts, int targetW, int targetH) {
        int width = opts.outWidth;
        int height = opts.outHeight;
        float ratio = width / (float) height;
        if (height > targetH || width > targetW) {
            if (height >= width) {
                // Can return 0, e.g. 200x2000 gives round(200/540) = 0. BitmapFactory treats
                // values below 1 as 1 and rounds others down to a power of two, so 6 decodes as 4.
                return Math.round((float) height / (int) (targetW / ratio));
            } else if (width > height) {
                return Math.round((float) width / (int) (targetH * ratio));
            }
        }

        // An image already within both targets is decoded at full size.
        return 1;
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }

        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    public void clickAlbum(View view) {
        // The result comes back in onActivityResult under request code 1001.
        PhotoSelectionActivity.start(this, "选择封面照片", selectedPhotos, 1, true, 1001, true);
    }

    public void clickScreenshot(View view) {
        // The result comes back under 1002 with the frame path in "screenshot_path".
        SelectVideoScreenshotActivity.start(this, videoFile, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or empty results are ignored, and super is called only for OK results with
        // data.
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                case 1001:
                    selectedPhotos = intent.getParcelableArrayListExtra("result_select_image_list");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        // Only the first returned photo is used, and only if its local file
                        // exists.
                        final File wallPaperFile = new File(selectedPhotos.get(0).getLocalPath());
                        if (wallPaperFile.exists()) {
                            showCover(wallPaperFile.getAbsolutePath());
                        }
                    }
                    break;
                case 1002:
                    String imagePath = intent.getStringExtra("screenshot_path");
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        showCover(imagePath);
                    }
                    break;
            }

            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycled only once and nulled, so a second destroy path cannot recycle it again.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_complete:
                saveCover();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
