/*
 * Lets the user pick one frame of a video file as its cover image, and hands that frame's path
 * back to the calling activity. start passes the video File as an extra. onCreate checks that the
 * file exists, shows a progress dialog and runs VideoFrameExtractor, and the frame files it
 * returns become VideoScreenshot items in a horizontal RecyclerView. The selection starts on the
 * first frame and moves to whichever thumbnail clickItem receives, and the large ImageView shows
 * the frame just selected. The confirm menu action returns the selected frame's path with
 * RESULT_OK and finishes.
 */
package cn.ixbetec.ui.calendar.magic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.calendar.magic.adapter.VideoScreenshotAdapter;
import cn.ixbetec.ui.calendar.magic.media.VideoFrameExtractor;
import cn.ixbetec.ui.calendar.magic.video.VideoScreenshot;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectVideoScreenshotActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar             toolbar;
    @BindView(R.id.tv_video_tips)
    TextView            tvVideoTips;
    @BindView(R.id.fl_tips)
    FrameLayout         flTips;
    @BindView(R.id.iv_cover)
    ImageView           ivCover;
    @BindView(R.id.rv_screenshot)
    RecyclerView        rvScreenshot;
    /**
     * Frame wrappers from the latest successful extraction. It stays null until loading succeeds,
     * and confirmSelection does nothing while it is null.
     */
    private List<VideoScreenshot>    screenshots;
    private VideoScreenshotAdapter   adapter;
    private File                     videoFile;
    /**
     * Created lazily by showProgressDialog and then reused, so it can still be null when
     * dismissProgressDialog runs.
     */
    private TFProgressDialog progressDialog;

    /**
     * The tips banner is visible only while the preference is true. clickCloseTips sets it false,
     * so once closed the banner stays hidden on later visits.
     */
    private void updateTips() {
        tvVideoTips.setText(R.string.magic_calendar_edit_video_cover_tips);
        flTips.setVisibility(UserPrefs.getBoolean("magic_calendar_select_video_screen_shot_tips") ? View.VISIBLE : View.GONE);
    }

    /**
     * Extracts frames from videoFile asynchronously and registers the subscription through
     * addSubscription. Both outcomes dismiss the progress dialog. A non-null list goes to
     * showScreenshots, while a null list or an error shows a failure toast and leaves the strip
     * empty.
     */
    private void loadScreenshots() {
        addSubscription(VideoFrameExtractor
                .extractFrames(videoFile.getAbsolutePath(), 20)
                .compose(RxUtils.io())
                .subscribe(files -> {
                    dismissProgressDialog();
                    if (files != null) {
                        showScreenshots(files);
                    } else {
                        Toast.makeText(SelectVideoScreenshotActivity.this, "获取视频截图失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e(tag, "initVideoFrame: ", throwable);
                    dismissProgressDialog();
                    Toast.makeText(SelectVideoScreenshotActivity.this, "获取视频截图失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Puts the first selected frame's absolute path under "screenshot_path", sets RESULT_OK and
     * finishes; break stops the loop after that. If nothing is selected, or frames never loaded,
     * nothing happens and the page stays open.
     */
    private void confirmSelection() {
        if (screenshots != null) {
            for (VideoScreenshot screenshot : screenshots) {
                if (screenshot.isSelected()) {
                    Intent result = new Intent();
                    result.putExtra("screenshot_path", screenshot.getFile().getAbsolutePath());
                    setResult(RESULT_OK, result);
                    finish();
                    break;
                }
            }
        }
    }

    /**
     * 启动视频截图页面
     */
    public static void start(Context context, File videoFile, int requestCode) {
        // The context must be an Activity, because it is cast for startActivityForResult. The
        // caller gets the chosen path back with the same requestCode. File is Serializable, which
        // lets onCreate read it back with getSerializableExtra.
        Intent intent = new Intent(context, SelectVideoScreenshotActivity.class);
        intent.putExtra("video_file", videoFile);
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
    }

    /**
     * Glide's disk and memory caches are both bypassed, so the cover is always decoded from the
     * frame file itself. dontAnimate swaps covers without a fade.
     */
    private void loadCover(File coverFile) {
        DrawableRequestBuilder request = Glide.with(this).load(coverFile);
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        request.skipMemoryCache(true);
        request.dontAnimate();
        request.into(ivCover);
    }

    /**
     * Tolerates being called before any dialog was created.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Wraps each frame file, marks the first one selected and shows it as the cover. The adapter,
     * layout manager and divider are set up only on the first call. Later calls swap the new list
     * into the existing adapter, so the item decoration is never added twice.
     */
    private void showScreenshots(List<File> files) {
        screenshots = new ArrayList<>(files.size());
        for (File file : files) {
            screenshots.add(new VideoScreenshot(file));
        }
        screenshots.get(0).setSelected(true);
        loadCover(screenshots.get(0).getFile());
        if (adapter == null) {
            adapter = new VideoScreenshotAdapter(this, screenshots);
            // A horizontal strip that is not reversed.
            rvScreenshot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvScreenshot.addItemDecoration(
                    new VerticalDividerItemDecoration.Builder(this)
                            .sizeResId(R.dimen.view_space_normal)
                            .colorResId(android.R.color.transparent)
                            .build()
            );
            rvScreenshot.setAdapter(adapter);
        } else {
            adapter.setListData(screenshots);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Persists the dismissal, so updateTips also hides the banner on later launches.
     */
    @OnClick(R.id.iv_close_tips)
    public void clickCloseTips(View view) {
        UserPrefs.putBoolean("magic_calendar_select_video_screen_shot_tips", false);
        flTips.setVisibility(View.GONE);
    }

    /**
     * Reads the VideoScreenshot that VideoScreenshotAdapter stores under tag_obj on each
     * thumbnail; views without such a tag are ignored. It marks only that instance selected,
     * compared by identity. It then shows it as the cover and refreshes every row so the previous
     * overlay disappears.
     */
    public void clickItem(View view) {
        if (view.getTag(R.string.tag_obj) != null && view.getTag(R.string.tag_obj) instanceof VideoScreenshot) {
            VideoScreenshot screenshot = (VideoScreenshot) view.getTag(R.string.tag_obj);
            for (VideoScreenshot s : screenshots) {
                s.setSelected(s == screenshot);
            }
            loadCover(screenshot.getFile());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One dialog instance is reused across calls and shown under the tag "progress".
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_calendar_select_video_screenshot);
        // Binding must follow setContentView so the annotated fields find their views; the toolbar
        // setup and updateTips below rely on them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        updateTips();

        // A missing extra or a file that no longer exists closes the page at once with a toast.
        // Otherwise extraction starts behind the progress dialog.
        videoFile = (File) getIntent().getSerializableExtra("video_file");
        if (videoFile == null || !videoFile.exists()) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showProgressDialog();
            loadScreenshots();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_confirm supplies the action_confirm item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including this one, still falls through to super.
        if (item.getItemId() == R.id.action_confirm) {
            confirmSelection();
        }
        return super.onOptionsItemSelected(item);
    }
}
