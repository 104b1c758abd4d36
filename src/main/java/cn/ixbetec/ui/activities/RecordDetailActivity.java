/*
 * Shows the details of one recorded audio or video resource passed in through the launching
 * intent, and lets the user play it or remove it. onCreate reads the extras, creates the handler,
 * and then shows one of two layouts depending on the resource type. Each layout setup starts a
 * worker thread that measures the media and posts a message to RecordHandler, which writes the
 * result into the views on the main thread. Audio plays in place, with a three-state play button
 * and a progress loop driven by handler messages; video opens another activity. The delete menu
 * item sends a request and, on success, posts an event and closes the screen.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.support.api.models.ResourceObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.AudioPlayer;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音/视频 详情
 */
public class RecordDetailActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.music_bg)
    ImageView musicBg;//音乐背景
    @BindView(R.id.music_start)
    ImageView musicStart;//音乐开始
    @BindView(R.id.music_seekbar)
    SeekBar musicSeekbar;//音乐进度条
    @BindView(R.id.music_time)
    TextView musicTime;//音乐上传时间
    @BindView(R.id.music_duration)
    TextView musicDuration;//音乐时长
    @BindView(R.id.music_layout)
    RelativeLayout musicLayout;//音乐layout
    @BindView(R.id.video_time)
    TextView videoTime;//录像上传时间
    @BindView(R.id.video_duration)
    TextView videoDuration;// 录像时长
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;// 录像layout
    @BindView(R.id.toolbar)
    Toolbar toolbar;//工具栏
    @BindView(R.id.movie_back)
    ImageView movieBack;//视频背景

    /**
     * Read from the "resourceObj" intent extra in onCreate. Its type chooses the layout, and its
     * resource key is the media source for both the audio player and the video player.
     */
    private ResourceObj resource;//资源对象
    AudioPlayer audioPlayer;//音频播放器
    /**
     * 0 means not started or finished, 1 means playing, and 2 means paused. clickPlay moves
     * between these states, and the completion listener resets the state to 0.
     */
    int playState;// 播放状态
    /**
     * Created in onCreate before either setup method runs, because the worker threads post to it.
     * It is set to null in onDestroy.
     */
    private RecordHandler handler;//主线程handler
    /**
     * videoWidth and videoHeight are filled in by the loadVideoDuration worker thread from the
     * prepared MediaPlayer.
     */
    int videoWidth;//视频宽度
    int videoHeight;//视频高度
    /**
     * Written on a worker thread and read when message 2 or 3 is handled. For audio it holds only
     * the digits of the seconds; for video it holds the formatted time_duration text.
     */
    String durationText;//时长
    String bookId;//时光书id
    int bookType;// 时光书类型
    /**
     * Taken from the "right" intent extra and sent as a request parameter on delete.
     */
    int right;

    /**
     * 删除寄语
     */
    private void deleteComment() {
        // The dialog is shown before the request starts and is dismissed in the response and
        // error handlers below.
        final TFProgressDialog dialog = new TFProgressDialog();
        dialog.setDefaultMessage("正在删除寄语");
        dialog.show(getSupportFragmentManager(), "dialog");
        Map<String, String> params = new HashMap<>();
        // The request sends resourceKey as "-1", together with the book id, the book type and the
        // right value, through the same uploadResource call.
        params.put("resourceKey", "-1");
        params.put("bookId", bookId);
        params.put("type", bookType + "");
        params.put("right", right+"");
        addSubscription(apiService.uploadResource(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response != null) {
                        if (response.success()) {
                            dialog.dismiss();
                            Toast.makeText(RecordDetailActivity.this, response.info, Toast.LENGTH_SHORT).show();
                            ResourceObj resourceObj = new ResourceObj();
                            // On success, a ResourceHolder carrying bookId and a newly constructed
                            // ResourceObj is posted so that subscribers can react for that book,
                            // and then the screen closes.
                            EventBus.getDefault().post(new ResourceHolder(bookId, resourceObj));
                            finish();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(RecordDetailActivity.this, response.info, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    dialog.dismiss();
                    // Only ApiResponseException messages are shown to the user; any other error
                    // just dismisses the dialog.
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * 初始化音频时长
     */
    private void loadMusicDuration() {
        // Measures the audio off the main thread and hands the result back through durationText
        // and message 2. Any exception is swallowed, which leaves the duration label and the
        // seekbar maximum unset.
        new Thread() {
            public void run() {
                try {
                    Uri uri = Uri.parse(resource.getResourceKey());
                    // This player stays in audioPlayer until startPlayback replaces it with a new
                    // one.
                    audioPlayer = AudioPlayer.create(RecordDetailActivity.this, uri);
                    // Rounds up to whole seconds by adding one after integer division. For
                    // example, 5400 ms gives 5 + 1 = 6, and an exact 5000 ms also gives 6.
                    durationText = audioPlayer.getDuration() / 1000 + 1 + "";
                    // These replacements turn the substrings 61 to 64 into 60, so a clip measured
                    // at 61 to 64 seconds displays as 60.
                    durationText = durationText.replace("61", "60");
                    durationText = durationText.replace("62", "60");
                    durationText = durationText.replace("63", "60");
                    durationText = durationText.replace("64", "60");
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    /**
     * 设置视频宽高与时长
     */
    private void loadVideoDuration() {
        new Thread() {
            public void run() {
                try {
                    // The MediaPlayer is prepared synchronously, with the resource key as its data
                    // source, only to read the width, height and duration.
                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(resource.getResourceKey());
                    mp.prepare();
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                    // Uses the same rounding as the audio path: 12300 ms gives 12 + 1 = 13, which
                    // is inserted into the time_duration format string.
                    durationText = String.format(getResources().getString(R.string.time_duration), (mp.getDuration() / 1000 + 1));
                    // Replaces the substrings 31 to 34 with 30 inside the formatted text.
                    durationText = durationText.replace("31", "30");
                    durationText = durationText.replace("32", "30");
                    durationText = durationText.replace("33", "30");
                    durationText = durationText.replace("34", "30");
                    handler.sendEmptyMessage(3);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    /**
     * 主线程handler
     */
    static class RecordHandler extends Handler {

        /**
         * Held weakly so that queued or delayed messages do not keep a destroyed activity
         * reachable. Once the activity has been collected, handleMessage ignores every message.
         */
        private WeakReference<RecordDetailActivity> activityRef;

        public RecordHandler(RecordDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordDetailActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Reschedules itself every 100 ms while audioPlayer is set, so the progress in
                    // seconds keeps updating until the completion listener or onDestroy removes
                    // the pending messages.
                    case 1://更新播放进度
                        if (activity.audioPlayer != null) {
                            activity.musicSeekbar.setProgress(activity.audioPlayer.getCurrentPosition() / 1000);
                            activity.handler.sendEmptyMessageDelayed(1, 100);
                        }
                        break;
                    case 2://设置音乐时长
                        activity.musicDuration.setText("时长" + activity.durationText + "秒");
                        // For audio, durationText holds only digits, so parseInt reads it
                        // directly. This keeps the maximum in seconds, matching the progress unit
                        // set by message 1.
                        activity.musicSeekbar.setMax(Integer.parseInt(activity.durationText));
                        break;
                    case 3://设置录像时长
                        if (!TextUtils.isEmpty(activity.durationText))
                            activity.videoDuration.setText(activity.durationText);
                        break;
                }
            }

        }
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // A new player is created each time playback starts from state 0. The seekbar maximum is
        // recomputed with the same rounding, so 5400 ms gives 6.
        audioPlayer = AudioPlayer.create(RecordDetailActivity.this,
                Uri.parse(resource.getResourceKey()));
        musicSeekbar.setMax(audioPlayer.getDuration() / 1000 + 1);
        audioPlayer.start();
        // Completion returns the state to 0, stops the progress loop by clearing every handler
        // message, and restores the play icon, so the next click starts a fresh player.
        audioPlayer.setOnCompletionListener(mediaPlayer -> {
            playState = 0;
            musicSeekbar.setProgress(0);
            Toast.makeText(RecordDetailActivity.this, "播放完成", Toast.LENGTH_SHORT).show();
            handler.removeCallbacksAndMessages(null);
            musicStart.setImageResource(R.drawable.icon_pod_play);
        });
        // Starts the 100 ms progress loop handled as message 1.
        handler.sendEmptyMessage(1);
    }

    /**
     * 音频播放布局
     */
    private void setupMusicLayout() {
        musicStart.setImageResource(R.drawable.icon_pod_play);
        musicTime.setText(String.format(getResources().getString(R.string.time_record), formatTime(resource.getUploadTime())));
        playState = 0;
        // The seekbar is display-only: with no thumb and disabled, its progress changes only
        // through message 1.
        musicSeekbar.setThumb(null);
        musicSeekbar.setEnabled(false);
        loadMusicDuration();
    }

    /**
     * 录像播放布局
     */
    private void setupVideoLayout() {
        Glide.with(RecordDetailActivity.this)
                .load(resource.getResourceImgKey()).into(movieBack);
        videoTime.setText(String.format(getResources().getString(R.string.time_record), formatTime(resource.getUploadTime())));
        loadVideoDuration();
    }

    /**
     * 播放音频
     *
     * @param view 音频
     */
    public void clickPlay(View view) {
        // For example, the first click goes from 0 to 1 and starts playback, the second click goes
        // from 1 to 2 and pauses, and the third goes from 2 to 1 and resumes the same player.
        switch (playState) {
            case 0:
                playState = 1;
                musicStart.setImageResource(R.drawable.icon_pod_pause);
                startPlayback();
                break;
            case 1://点击暂停
                playState = 2;
                if (audioPlayer != null) {
                    musicStart.setImageResource(R.drawable.icon_pod_play);
                    audioPlayer.pause();
                }
                break;
            case 2://重新播放
                playState = 1;
                if (audioPlayer != null) {
                    musicStart.setImageResource(R.drawable.icon_pod_pause);
                    audioPlayer.start();
                }
                break;
        }
    }

    /**
     * 播放视频
     *
     * @param view 视频view
     */
    public void clickVideo(View view) {
        // Video is not played here; the resource key is passed to VideoPlayActivity.
        VideoPlayActivity.start(this, resource.getResourceKey());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These keys match the extras written by launch; bookType and right default to 0 when
        // absent.
        resource = getIntent().getParcelableExtra("resourceObj");
        bookId = getIntent().getStringExtra("bookId");
        bookType = getIntent().getIntExtra("bookType", 0);
        right = getIntent().getIntExtra("right", 0);
        // Must be created before setupMusicLayout or setupVideoLayout runs, because their worker
        // threads post messages to it.
        handler = new RecordHandler(this);
        // A resource type of 0 selects the audio layout; any other value selects the video layout.
        if (resource.getResourceType() == 0) {//音频
            musicLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            setupMusicLayout();
        } else {//视频
            videoLayout.setVisibility(View.VISIBLE);
            musicLayout.setVisibility(View.GONE);
            setupVideoLayout();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_record_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Clearing all messages stops the self-repeating progress loop before the activity
            // goes away.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            deleteComment();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 启动RecordDetailActivity
     *
     * @param context 上下文
     */
    public static void launch(Context context, ResourceObj resourceObj, String bookId, int bookType, int right) {
        // Writes the four extras that onCreate reads back. The resource is cast to Parcelable so
        // that getParcelableExtra can restore it.
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("resourceObj", (Parcelable) resourceObj);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("right", right);
        context.startActivity(intent);
    }

    /**
     * 时间戳转换为时间
     *
     * @param timestamp 时间戳（秒）
     * @return 格式化后的时间
     */
    private String formatTime(long timestamp) {
        // The timestamp is in seconds and is multiplied by 1000 for Date, which expects
        // milliseconds. It is formatted in the default time zone, so 60 becomes 60000 ms, one
        // minute after the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(timestamp * 1000));
    }

}
