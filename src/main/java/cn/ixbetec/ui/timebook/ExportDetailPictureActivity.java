/*
 * Builds a tall shareable picture of a time detail. onCreate reads the header data and item list
 * from MemoryCache, fills the adapter with a header, the items and a QR-code footer, and after
 * layout trims the items so the picture fits about three screen heights. A save or share tap
 * renders every adapter row off-screen into one bitmap on the UI thread and keeps it in
 * shareBitmap. A new thread then writes that bitmap either to the camera folder, with a media scan
 * and a toast, or to an app folder, where saveJpeg re-encodes it at half size. Both writers hide
 * the progress bar when they finish.
 */
package cn.ixbetec.ui.timebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.times.TimesDetailDto;
import cn.ixbetec.support.api.models.times.TimesDtoItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.utils.QrCodeUtils;
import cn.ixbetec.support.utils.MemoryCache;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.ui.views.recyclerview.animator.TFItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExportDetailPictureActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.pb)
    ProgressBar pb;


    /**
     * Built on the first save or share tap and reused by every later tap, so both buttons export
     * the same picture.
     */
    private Bitmap shareBitmap;
    private TimesDetailDto timesDetailDto;

    private ExportDetailPictureActivityAdapter adapter;
    //head info
    private TimeObj timeObj;
    private TimeDetailResponse timeDetailResponse;
    /**
     * Set by each app-folder export; saveJpeg uses it to find the file it rewrites.
     */
    private Long timeMillis;
    //footer info
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_detail_picture);
        ButterKnife.bind(this);


        // start() passes only the QR link, so the three cached objects must already be stored
        // under these keys; addHeaderAndFooter and the item list below read them at once.
        url = getIntent().getStringExtra("url");
        timeObj = (TimeObj) MemoryCache.getInstance().get("timeobj");
        timeDetailResponse = (TimeDetailResponse) MemoryCache.getInstance().get("timedetailresponse");
        timesDetailDto = (TimesDetailDto) MemoryCache.getInstance().get("timesdetaildto");
        // The adapter must exist before addHeaderAndFooter runs, because that method adds the
        // header and footer views to it.
        adapter = new ExportDetailPictureActivityAdapter(this, new ArrayList<TimesDtoItem>());
        mPullRefreshList.setItemAnimator(new TFItemAnimator());
        mPullRefreshList.setAdapter(adapter);
        addHeaderAndFooter();


        adapter.getData().clear();
        adapter.getData().addAll(timesDetailDto.getItems());
        adapter.notifyDataSetChanged();

        mPullRefreshList.scrollToPosition(0);

        // Runs after the first layout pass, because fitItemsToPage measures rows at the list's
        // width, which is still zero inside onCreate.
        mPullRefreshList.post(new Runnable() {
            @Override
            public void run() {
                fitItemsToPage();
            }
        });
    }

    /**
     * Cuts the data list so that the header, the kept items and the footer add up to at most
     * pageHeight. Each row is measured in a fresh holder at the list width with unbounded height.
     * For example, with pageHeight 2400, header 300 and footer 400, items of 600 and 800 bring the
     * total to 2100. A 500-high text item would push it past 2400, so that item is kept with 300
     * pixels left for it and the list ends there.
     */
    private void fitItemsToPage() {
        int count = adapter.getItemCount();

        // 头部高度
        int viewType = adapter.getItemViewType(0);
        RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(mPullRefreshList, viewType);
        adapter.onBindViewHolder(viewHolder, 0);
// 指定尺寸
        viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(mPullRefreshList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int headHeight = viewHolder.itemView.getMeasuredHeight();

        viewType = adapter.getItemViewType(count - 1);
        viewHolder = adapter.onCreateViewHolder(mPullRefreshList, viewType);
        adapter.onBindViewHolder(viewHolder, count - 1);
        viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(mPullRefreshList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int footerHeight = viewHolder.itemView.getMeasuredHeight();


        int totalHeight = headHeight + footerHeight;

        // The page budget is three screen heights, e.g. 800 × 3 = 2400 pixels.
        int pageHeight = DisplayUtils.getScreenHeight(this)*3;

        List<TimesDtoItem> tempItems = new ArrayList<>();
        // Position 0 is the header and the last position is the footer, so each data row at
        // adapter position i is item i-1 of timesDetailDto.
        for (int i = 1; i < count-1 ; i++) {
            int viewType1 = adapter.getItemViewType(i);
            RecyclerView.ViewHolder viewHolder1 = adapter.onCreateViewHolder(mPullRefreshList, viewType1);
            adapter.onBindViewHolder(viewHolder1, i);
            viewHolder1.itemView.measure(View.MeasureSpec.makeMeasureSpec(mPullRefreshList.getWidth(),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewHolder1.itemView.layout(0, 0, viewHolder1.itemView.getMeasuredWidth() , viewHolder1.itemView.getMeasuredHeight());
            int visibleHeight = viewHolder1.itemView.getMeasuredHeight();
            // The first row that overflows ends the loop. Any rows after it are dropped even if
            // they are short enough to fit.
            if (totalHeight + visibleHeight > pageHeight) { // item 放不下
                if(viewType1==2){ // 最后一个item是文本, 可以放下部分
                    // Only a text row (type 2) is kept partly: the adapter caps its lines to the
                    // leftover height. The index is the data-list index, and it still matches
                    // after the list is replaced, because tempItems keeps the original order from
                    // the start.
                    adapter.setRemaining(pageHeight-totalHeight, i-1);
                    tempItems.add(timesDetailDto.getItems().get(i-1));
                }
                // This runs only on overflow; if every row fits, the adapter keeps the full list
                // and is not refreshed.
                adapter.getData().clear();
                adapter.getData().addAll(tempItems);
                adapter.notifyDataSetChanged();
                break;
            }
            tempItems.add(timesDetailDto.getItems().get(i-1));
            totalHeight += (visibleHeight);
        }
    }

    /**
     * 快速图片保存到相册
     */
    public void saveToDcim() {

        // mkdir creates only the last folder, so this works only if the DCIM folder already
        // exists.
        String dirpath = Environment.getExternalStorageDirectory()
            + File.separator
            + Environment.DIRECTORY_DCIM
            + File.separator
            + "Camera"
            + File.separator;

        File dir = new File(dirpath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String filepath = null;
        File imagefile;
        Long timemillis = System.currentTimeMillis();
        FileOutputStream fos = null;

        imagefile = new File(dirpath, timemillis + ".jpg");
        filepath = imagefile.toString();
        boolean saved = false;

        try {
            fos = new FileOutputStream(filepath);
            // PNG is lossless, so the quality value has no effect. saved stays false if compress
            // fails or if opening the stream throws.
            saved = shareBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception ex) {
            ex.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A scan broadcast is sent, so the gallery lists the image without waiting for a
            // rescan.
            if (saved) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(imagefile);
                intent.setData(uri);
                sendBroadcast(intent);
            }

            // The value is copied into a final local so the Runnable can read it. The toast and
            // the progress bar are posted to the UI thread because this method runs on a worker
            // thread.
            final boolean ok = saved;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(ok ? "图片保存成功" : "图片保存失败");
                    pb.setVisibility(View.GONE);
                }
            });
        }
    }

/**
 * 图片保存到应用目录
 */
    public void saveToAppFolder() {

        String dirpath = Environment.getExternalStorageDirectory()
            + "/ixbetec";

        File dir = new File(dirpath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String filepath = null;
        File imagefile;
        // The timestamp names the file and is kept in the field, so the same name reaches
        // saveJpeg.
        timeMillis = System.currentTimeMillis();
        FileOutputStream fos = null;

        imagefile = new File(dirpath, timeMillis + ".jpg");
        filepath = imagefile.toString();

        try {
            fos = new FileOutputStream(filepath);
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 20, fos);


            // Reads back the file just written through fos and overwrites it with the half-size
            // JPEG.
            saveJpeg(dirpath, timeMillis);
        } catch (Exception ex) {
            ex.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Hides the progress bar whether or not the write succeeded; this path shows no toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pb.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Passes only the QR-code link; the other data must already be in MemoryCache under the keys
     * that onCreate reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ExportDetailPictureActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * Replaces the image at path/timemillis.jpg with a copy decoded at half width and half height
     * and re-encoded as JPEG at quality 100.
     */
    public static void saveJpeg(String path, long timemillis) {
        //读取本地图片的长宽
        File file = new File(path, timemillis + ".jpg");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills options.outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);


        //读取本地图片
        options.inJustDecodeBounds = false;
        //采样率为2, 表示长和宽为原图的1/2
        options.inSampleSize = 2;
        // A sample size of 2 turns, for example, a 1080 × 6000 image into a 540 × 3000 bitmap, a
        // quarter of the pixels.
        Bitmap target = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream();
        //这里的quality是我们压缩的百分比，100表示不压缩
        target.compress(Bitmap.CompressFormat.JPEG, 100, baOutputStream);
        try {
            //把位图的压缩信息写入到一个指定的文件中
            FileOutputStream out = new FileOutputStream(new File(path, timemillis + ".jpg"));
            // The whole JPEG is first built in memory and then written over the same file name.
            out.write(baOutputStream.toByteArray());
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Save and share both show the progress bar first. The matching writer hides it from its
     * finally block.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_share})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_save) {
            pb.setVisibility(View.VISIBLE);

            // The capture inflates and draws views, so it stays on the UI thread; only the file
            // writing moves to the new thread.
            if (shareBitmap == null) {
                shareBitmap = captureRecyclerView(mPullRefreshList);
            }
            new Thread(() -> saveToDcim()).start();
        } else if (i == R.id.tv_share) {
            pb.setVisibility(View.VISIBLE);

            if (shareBitmap == null) {
                shareBitmap = captureRecyclerView(mPullRefreshList);
            }

            new Thread(() -> saveToAppFolder()).start();

        }
    }



    /**
     * Adding 0.5 makes the later int cast round to nearest, e.g. 170 dp at density 2 gives 340.5,
     * cast to 340.
     */
    public float dpToPx(float dp) {
        float px = dp * getResources().getDisplayMetrics().density + 0.5f;
        return px;
    }


    /**
     * Sets the layout manager and adds one header, with title, view count, avatar, date and
     * author, and one footer holding the QR code. It reads timeObj, timeDetailResponse and url, so
     * those fields must be set first.
     */
    public void addHeaderAndFooter() {
        mPullRefreshList.setLayoutManager(new LinearLayoutManager(this));
        mPullRefreshList.setItemAnimator(new TFItemAnimator());

        // add header
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_time_detail_head_export, mPullRefreshList, false);
        TextView tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        ImageView civHeader = (ImageView) headView.findViewById(R.id.civ_header);
        TextView tvNum = (TextView) headView.findViewById(R.id.tv_num);
        TextView tvTime = (TextView) headView.findViewById(R.id.tv_time);
        TextView tvName = (TextView) headView.findViewById(R.id.tv_name);

        tvTitle.setText(timeObj.getTimeTitle());
        tvNum.setText(String.valueOf(timeDetailResponse.getViewTimes()));
        DrawableRequestBuilder builder = Glide.with(this).load(timeObj.getAuthor().getAvatar());
        builder.error(R.drawable.cell_default_image);
        builder.into(civHeader);
        // Appending "000" multiplies the stored date by 1000 before it is parsed as a long and
        // formatted.
        tvTime.setText(String.format("%s", DateFormatter.format("yyyy-MM-dd", Long.parseLong(timeObj.getDate() + "000"))));
        tvName.setText(timeObj.getAuthor().getNickName());
        adapter.addHeaderView(headView);

        // add footer
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_time_detail_foot_export, mPullRefreshList, false);
        ImageView ivQRCode = (ImageView) footView.findViewById(R.id.iv_qr_code);
        Bitmap bitmap = QrCodeUtils.getQrLogo();
        // The QR code encodes url on a 170 dp square, and the logo bitmap is overlaid on it.
        Bitmap QrBitmap = QrCodeUtils.createQrCode(url, (int) dpToPx(170), (int) dpToPx(170));
        QrBitmap = QrCodeUtils.overlayBitmap(QrBitmap, bitmap);
        ivQRCode.setImageBitmap(QrBitmap);
        adapter.addFooterView(footView);

    }


    /**
     * 长截屏 recyclerView
     */
    public static Bitmap captureRecyclerView(RecyclerView rv) {

        // Returns null if the list has no adapter. Otherwise each adapter position is bound into a
        // fresh holder and drawn off-screen, so rows scrolled out of view are captured as well.
        // The row bitmaps are then stacked top to bottom on one canvas as tall as their summed
        // heights.
        Bitmap bigBitmap = null;
        final RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter != null) {
            final int size = adapter.getItemCount();
            int height = 0;
            final Paint paint = new Paint();
            int iHeight = 0;

            // maxMemory is converted to kilobytes and an eighth of it is used as the limit.
            // LruCache's sizeOf is not overridden, so this limit counts entries, not kilobytes.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);

            // 遍历每个 item
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = captureView(holder.itemView);

                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }


                height += holder.itemView.getMeasuredHeight();


            }
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 7000 picture takes about 30 MB.
            bigBitmap = Bitmap.createBitmap(rv.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            final Canvas bigCanvas = new Canvas(bigBitmap);
            // The fill colour shows wherever no row bitmap is drawn.
            bigCanvas.drawColor(Color.parseColor("#fef8ef"));
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Rows are drawn in position order. A missing or recycled row is skipped, so
                    // the rows below it move up and unused space is left at the bottom.
                    bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                    iHeight += bitmap.getHeight();
                }
            }
        }
        return bigBitmap;
    }


    /**
     * Draws the view at its current laid-out size. The translate shifts its scrolled content back
     * to the origin. Bitmap.createBitmap throws if the width or height is zero.
     */
    public static Bitmap captureView(View view) {
        if (null == view) {
            return null;
        }
        Bitmap screenshot = null;
        screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return screenshot;
    }
}
