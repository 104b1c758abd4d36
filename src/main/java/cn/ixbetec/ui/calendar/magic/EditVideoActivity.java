/*
 * Lets the user choose a section of a video shorter than 31 seconds and hands the clipped file on
 * to EditVideoCoverActivity. onCreate reads the VideoClip and cover size from the intent, then
 * sets up the range slider, the VideoView and a thumbnail strip, with a progress dialog up until
 * thumbnails load. getStartMillis and getEndMillis turn the slider's whole-second indexes into
 * milliseconds. Those values drive seeking, the 200 ms position timer that loops playback inside
 * the range, and the clip started from the next-step menu item.
 */
package cn.ixbetec.ui.calendar.magic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.magic.media.VideoClipper;
import cn.ixbetec.ui.calendar.magic.media.VideoFrameExtractor;
import cn.ixbetec.ui.calendar.magic.model.FilePair;
import cn.ixbetec.ui.calendar.magic.video.VideoClip;
import cn.ixbetec.ui.calendar.magic.view.VideoFrameRecyclerView;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.videorangeslider.RangeSlider;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class EditVideoActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    /**
     * Keys must stay in step with the reads in onCreate, and VideoClip travels as a Serializable
     * extra.
     */
    public static void launch(Context context, VideoClip video, int coverWidth, int coverHeight) {
        Intent intent = new Intent(context, EditVideoActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("cover_width", coverWidth);
        intent.putExtra("cover_height", coverHeight);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.video_view) VideoView videoView;
    @BindView(R.id.range_slider) RangeSlider rangeSlider;
    @BindView(R.id.iv_play) ImageView ivPlay;
    @BindView(R.id.tv_duration) TextView tvDuration;
    @BindView(R.id.rv_thumb) VideoFrameRecyclerView rvThumb;

    @BindView(R.id.tv_video_tips) TextView tvVideoTips;
    @BindView(R.id.fl_tips) FrameLayout flTips;

    private int coverWidth;
    private int coverHeight;

    private VideoClip videoInfo;
    private TFProgressDialog progressDialog;

    /**
     * The current polling subscription, replaced by each startPositionTimer and unsubscribed by
     * stopPositionTimer.
     */
    private Subscription positionTimer;

    @OnClick(R.id.iv_close_tips)
    public void clickCloseTips(View view) {
        // Stores false under the key read by showTips, so the tips stay hidden on later visits.
        UserPrefs.putBoolean("magic_calendar_edit_video_tips", false);
        flTips.setVisibility(View.GONE);
    }


    private void cutVideo() {
        long startMillis = getStartMillis();
        long endMillis = getEndMillis();
        // Anything under 31000 ms is accepted, so a range from 0 to 30 s (30000 ms) is clipped
        // while 0 to 31 s is rejected with a toast.
        if(endMillis - startMillis < 31000){
            showProgressDialog();
            // Clipping runs through SchedulerTransformers.io(), and the dialog is dismissed on
            // both outcomes. On success the file goes to EditVideoCoverActivity with the cover
            // size from the intent, and on failure a toast is shown.
            addSubscription(VideoClipper.clip(videoInfo, startMillis, endMillis)
                    .compose(SchedulerTransformers.io())
                    .subscribe(file -> {
                        dismissProgressDialog();
                        Log.d("-------->", "-------->edit video success: " + file.getAbsolutePath());
                        EditVideoCoverActivity.startForVideoFile(EditVideoActivity.this, file, coverWidth, coverHeight);
                    }, e -> {
                        Log.e(tag, "compress video failed : ", e);
                        dismissProgressDialog();
                        Toast.makeText(this, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                    }));
        }else{
            Toast.makeText(this, "截取的视频长度最多为30秒", Toast.LENGTH_SHORT).show();
        }
    }

    private long getEndMillis() {
        long duration = videoInfo.getDuration();
        // The last slider index maps to the exact duration so the final partial second is kept.
        // For a 12500 ms video, duration / 1000 is 12, so right index 12 gives 12500, while right
        // index 8 gives 8000.
        long endMillis = rangeSlider.getRightIndex() == (duration / 1000)
                ? duration
                : rangeSlider.getRightIndex() * 1000;
        return endMillis;
    }

    private long getStartMillis() {
        // Each slider index is one second, so left index 3 starts at 3000 ms.
        return rangeSlider.getLeftIndex() * 1000;
    }

    private void initRangeSlider() {
        // Whole seconds, truncated, so a 12500 ms video gives a range of 0 to 12.
        int duration = (int) (videoInfo.getDuration() / 1000);
        showDuration(duration);
        rangeSlider.setLeft(0);
        rangeSlider.setRight(duration);
        // At least 2 ticks are set, so a 0 or 1 second video still gets 2.
        rangeSlider.setTickCount(duration < 2 ? 2 : duration);
        rangeSlider.setRangeChangeListener((rangeSlider1, leftIndex, rightIndex) -> {
            showDuration(rightIndex - leftIndex);
            // Dragging the range moves playback to the new start, and it keeps playing only if it
            // already was.
            seekTo(getStartMillis(), videoView.isPlaying());
        });
        setupVideoView();
        loadFrames();
    }

    private void showTips() {
        tvVideoTips.setText(R.string.magic_calendar_edit_video_tips);
        // The tips are shown while the stored flag is true, and clickCloseTips clears it.
        flTips.setVisibility(UserPrefs.getBoolean("magic_calendar_edit_video_tips")
                ? View.VISIBLE : View.GONE);
    }

    private void loadFrames() {
        Subscription sub = VideoFrameExtractor.extractFrames(videoInfo)
                .compose(SchedulerTransformers.io())
                .subscribe(videoFrameInfoList -> {
                    // Only a non-empty list counts as success and dismisses the dialog shown in
                    // onCreate. An empty list or an error falls back to loadFramesWithFfmpeg,
                    // which dismisses it instead.
                    if (videoFrameInfoList != null && videoFrameInfoList.size() > 0) {
                        dismissProgressDialog();
                        rvThumb.setFrameList(videoFrameInfoList);
                    } else {
                        Log.e(tag, "initVideoFrame: ------>getVideoFrameList failed");
                        //use ffmpeg extract
                        loadFramesWithFfmpeg();
                    }
                }, e -> {
                    Log.e(tag, "initVideoFrame: ", e);
                    Log.e(tag, "initVideoFrame: ------>getVideoFrameList failed");
                    //use ffmpeg extract
                    loadFramesWithFfmpeg();
                });
        addSubscription(sub);
    }

    private void loadFramesWithFfmpeg() {

        // Second attempt, by file path and passing 10. The dialog is dismissed on every outcome
        // here, and a failure leaves the strip empty with a toast.
        Subscription sub = VideoFrameExtractor.extractFrames(videoInfo.getPath(), 10)
                .compose(SchedulerTransformers.io())
                .subscribe(videoFrameInfoList -> {
                    dismissProgressDialog();
                    if (videoFrameInfoList != null && videoFrameInfoList.size() > 0) {
                        rvThumb.setFrameList(videoFrameInfoList);
                    } else {
                        Toast.makeText(this, "获取视频截图失败", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Log.e(tag, "initVideoFrameByFFMpeg: ", e);
                    dismissProgressDialog();
                    Toast.makeText(this, "获取视频截图失败", Toast.LENGTH_SHORT).show();
                });
        addSubscription(sub);
    }

    private void setupVideoView() {
        videoView.setVideoPath(videoInfo.getPath());
        videoView.setMediaController(null);
        // Once prepared, the video shows its first frame paused at 0 ms.
        videoView.setOnPreparedListener(mp -> {
            seekTo(0, false);
        });
        // Any playback error ends the screen after a toast.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, "视频解析出错", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        });
    }

    /**
     * Seeks first, then starts or pauses, so the play icon and the position timer follow the
     * requested state.
     */
    private void seekTo(long millis, boolean startPlayback) {
        videoView.seekTo((int) millis);
        if (startPlayback) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    private void pausePlayback() {
        stopPositionTimer();
        ivPlay.setImageResource(R.drawable.ic_magic_calendar_video_play);
        videoView.pause();
    }

    /**
     * The timer starts before playback, so the range end is checked from the first tick.
     */
    private void startPlayback() {
        startPositionTimer();
        ivPlay.setImageResource(R.drawable.ic_magic_calendar_video_pause);
        videoView.requestFocus();
        videoView.start();
    }

    private void rewindToStart() {
        // seekTo with false also pauses the video, leaving it at the range start.
        stopPositionTimer();
        ivPlay.setImageResource(R.drawable.ic_magic_calendar_video_play);
        seekTo(getStartMillis(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_calendar_edit_video);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showTips();

        videoInfo = (VideoClip) getIntent().getSerializableExtra("video");
        coverWidth = getIntent().getIntExtra("cover_width", 0);
        coverHeight = getIntent().getIntExtra("cover_height", 0);
        // Without a VideoClip the screen closes at once with a toast. Otherwise the progress
        // dialog stays up until a thumbnail loader dismisses it.
        if (videoInfo != null) {
            showProgressDialog();
            initRangeSlider();
        } else {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nextstep, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onEvent(FilePair filePair) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_nextstep) {
            // Playback is paused and its timer stopped before clipping starts.
            pausePlayback();
            cutVideo();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_play)
    public void clickPlay() {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The videoInfo check skips the pause when onCreate found no video and is finishing.
        if (videoInfo != null && videoView.isPlaying()) {
            pausePlayback();
        }
    }

    private void startPositionTimer() {
        // Stopping first keeps at most one polling subscription running.
        stopPositionTimer();

        // Polls at once, then every 200 ms. Once the position passes getEndMillis, the video is
        // rewound to the range start and paused. For a range of 2 to 5 s, a position of 5200 ms
        // triggers a rewind to 2000 ms.
        positionTimer = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.computation())
                .subscribe(n -> {
                    if (videoView.getCurrentPosition() > getEndMillis()) {
                        rewindToStart();
                    }
                });

        addSubscription(positionTimer);
    }

    private void stopPositionTimer() {
        if (positionTimer != null) {
            positionTimer.unsubscribe();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        // One dialog instance is reused for frame loading and for clipping.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    private void showDuration(int duration) {
        tvDuration.setText(getString(R.string.magic_calendar_edit_video_duration, duration));
    }
}
