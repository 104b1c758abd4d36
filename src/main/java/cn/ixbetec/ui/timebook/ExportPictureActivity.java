/*
 * Shows a shareable page for a book and writes its scrolled content to image files. The page holds
 * the cover, the author, how long the book has existed, the number of entries, a QR code and a
 * blurb chosen by book type. launch packs the arguments into Intent extras, onCreate reads them
 * back into fields, and initViews fills the views. Saving runs on a new thread: it renders the
 * ScrollView to a bitmap, writes it under DCIM/Camera, asks the media scanner to index it and
 * reports back on the UI thread. Sharing renders the same view into the ixbetec folder, and
 * shareFileTime, reset by each capture, ties the newest file to the path passed to ShareDialog.
 */
package cn.ixbetec.ui.timebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.QrCodeUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.dialogs.ShareDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存到相册或其他平台
 */

public class ExportPictureActivity extends BasePresenterAppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; every BindView field is null until then.
     */
    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_auther)
    TextView tvAuther;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number_time)
    TextView tvNumberTime;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_share)
    TextView tv_share;

    /**
     * Copied from Intent extras in onCreate; any String extra that was not supplied stays null.
     */
    private String title, content, coverImageUrl, authorName, qrUrl, bookName;
    /**
     * createTime is a millisecond timestamp from the date extra, or 0 if that extra is absent.
     * shareFileTime is the timestamp that names the latest share image and is rewritten by every
     * saveScreenshot call.
     */
    private long createTime, shareFileTime;
    private int timeCount;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Must run after the fields are read from the Intent, because each view is filled from them.
     */
    private void initViews() {
        //封面
        DrawableRequestBuilder coverRequest = Glide.with(this).load(coverImageUrl);
        // Placeholder and error use the same default cover, so a failed load still leaves an
        // image.
        coverRequest.placeholder(R.drawable.book_back_default);
        coverRequest.error(R.drawable.book_back_default);
        coverRequest.dontAnimate();
        coverRequest.into(ivBookCover);
        //作者名
        tvAuther.setText("作者：" + authorName);
        //书有多大
        String time = getBuildDurationText();
        tvTime.setText(time);

        //二维码
        Bitmap entLogo = QrCodeUtils.getQrLogo();

        // The QR side is 170 dp in pixels; at density 3 that is 170*3+0.5, truncated to 510.
        Bitmap bitmap = QrCodeUtils.createQrCode(qrUrl,
                (int) dipToPx(170), (int) dipToPx(170));

        // The view shows the result of overlayBitmap, not the raw code bitmap.
        Bitmap or = QrCodeUtils.overlayBitmap(bitmap, entLogo);

        ivQrCode.setImageBitmap(or);

        //timeCount
        tvNumberTime.setText("共" + String.valueOf(timeCount) + "条时光");

        // Only these three book names get a blurb. Any other name, including null, leaves
        // tvContent with its layout text.
        if (TextUtils.equals(bookName, "时光书")) {
            tvContent.setText("你的时光，我们用心承载，快来创作一本专属于你的时光书吧，记录日常点滴，体会生活的美妙滋味。");
        } else if (TextUtils.equals(bookName, "照片书")) {
            tvContent.setText("照片即刻成书，定格每一个精彩瞬间，给回忆最好的留存。");
        } else if (TextUtils.equals(bookName, "微信书")) {
            tvContent.setText("换一种方式呈现你的微信时光。制作专属微信书，留下朋友圈的故事，找回曾经的自己");
        }


        //处理 保存
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar is shown here on the UI thread, and saveToAlbum hides it again
                // through runOnUiThread after the write.
                pb.setVisibility(View.VISIBLE);
                ToastUtil.showToast("正在保存图片");
                // Capture and file writing run on a new thread, and the UI updates they need are
                // posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveToAlbum(sl);
                    }
                }).start();

            }
        });

        //处理分享
        //保存截图，用于分享

        sl.post(new Runnable() {
            @Override
            public void run() {
                saveScreenshot(sl);
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured again here so the image includes the cover once it has loaded.
                saveScreenshot(sl);
                // The path is rebuilt from shareFileTime, so it names the file written by the
                // saveScreenshot call just above.
                ShareDialog shareDialog = new ShareDialog(ExportPictureActivity.this);
                shareDialog.showShare(title, content, Environment.getExternalStorageDirectory() + "/ixbetec/" + shareFileTime + ".jpg", qrUrl, true);
            }
        });

    }

    /**
     * Whole days and leftover whole hours since createTime. For example, 100,000,000 ms elapsed
     * gives 1 day (86,400,000 ms), leaving 13,600,000 ms, which is 3 hours. If createTime is 0,
     * the count runs from the epoch.
     */
    public String getBuildDurationText() {
        long durTime = System.currentTimeMillis() - createTime;
        final long day = durTime / 1000 / 86400;
        // 1000 * 86400 is the int 86,400,000, and multiplying it by the long day widens the
        // product, so large day counts do not overflow int.
        durTime -= 1000 * 86400 * day;
        final long hour = durTime / 1000 / 3600;
        return "本书已经制作了" + day + "天" + hour + "时";
    }

    /**
     * Closes this screen; the View parameter lets it serve as a click handler.
     */
    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(R.layout.activity_export_picture);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        coverImageUrl = intent.getStringExtra("coverImage");
        authorName = intent.getStringExtra("name");
        // Numeric extras default to 0 when missing, which makes timeCount show 0 and the duration
        // count from the epoch.
        createTime = intent.getLongExtra("date", 0);
        qrUrl = intent.getStringExtra("url");
        timeCount = intent.getIntExtra("timeCount", 0);
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        bookName = intent.getStringExtra("bookName");

        initViews();
    }

    /**
     * Extra keys here must match those read in onCreate; "name" and "date" feed authorName and
     * createTime.
     */
    public static void launch(Context context, String title, String content, String coverUrl, String authorName, long createTime, String qrUrl, int timeCount, String bookName) {
        Intent intent = new Intent(context, ExportPictureActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("coverImage", coverUrl);
        intent.putExtra("name", authorName);
        intent.putExtra("date", createTime);
        intent.putExtra("url", qrUrl);
        intent.putExtra("timeCount", timeCount);
        intent.putExtra("bookName", bookName);
        context.startActivity(intent);
    }

    /**
     * Captures the full content height rather than only the visible part: h is the sum of the
     * children's heights, so content scrolled out of view is included.
     */
    public void saveToAlbum(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // RGB_565 uses 2 bytes per pixel and no alpha, half of ARGB_8888; for example, 1080 x 3000
        // needs about 6.5 MB.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        FileOutputStream fos = null;
        File file = null;
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        String imagePath = null;
        // Stays false unless compress reports success, and it decides between the failure and
        // success paths in finally.
        boolean saved = false;
        try {
            // The file is named by the current millisecond time, so repeated saves get distinct
            // names unless two fall in the same millisecond.
            file = new File(savePath, System.currentTimeMillis() + ".jpg");
            imagePath = file.toString();

            fos = new FileOutputStream(imagePath);
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Returning from finally ends the method here, so the scanner broadcast and success
            // toast follow only a successful write.
            if (!saved) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("图片保存失败");
                        pb.setVisibility(View.GONE);
                    }
                });
                return;
            }
            // The media scanner broadcast lets gallery apps index the new file.
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast("图片保存成功");
                    pb.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Adding 0.5 makes a later int cast round to the nearest pixel instead of truncating; for
     * example, 170 dp at density 2.75 gives 467.5+0.5 = 468.
     */
    public float dipToPx(float dip) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (dip * dm.density + 0.5f);
    }

    /**
     * Same capture as saveToAlbum, but it writes into the ixbetec folder on external storage, runs
     * on the calling thread and gives no feedback. It is called from the posted runnable and from
     * the share click.
     */
    public void saveScreenshot(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        String savePath = Environment.getExternalStorageDirectory() + "/ixbetec";
        File path = new File(savePath);
        // mkdir creates only the last directory level, so the external storage root must already
        // exist.
        if (!path.exists()) {
            path.mkdir();
        }


        FileOutputStream fos = null;
        // Set before the write, so shareFileTime always holds the newest capture time even if
        // writing fails.
        shareFileTime = System.currentTimeMillis();
        try {
            String imagePath = new File(savePath, shareFileTime + ".jpg").toString();
            fos = new FileOutputStream(imagePath);

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
}
