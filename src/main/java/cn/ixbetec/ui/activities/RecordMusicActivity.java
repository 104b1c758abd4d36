/*
 * Runs a press-and-hold voice recording screen with a 60-second cap, then uploads the recording
 * and passes it on. Holding the record button opens a segment. A Handler ticks once a second,
 * widening that segment's bar in seekBarLayout and raising totalSeconds, and releasing the button
 * closes the segment, so seekBarInfos, the recorder's segments and the total stay in step.
 * recordState (0 idle, 1 recording, 2 recorded, 4 playing) decides which buttons act, and the same
 * Handler also polls playback position and starts uploads. A BoolStringHolder event either starts
 * playback or, on completion, hands the media to PodActivity, or for book type 21 uploads it,
 * submits the keys and reloads book data.
 */
package cn.ixbetec.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.BoolStringHolder;
import cn.ixbetec.event.holder.RecordUploadHolder;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.MediaInfoObj;
import cn.ixbetec.support.api.models.ResourceObj;
import cn.ixbetec.support.api.models.SeekBarInfoObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.AudioPlayer;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.VoiceRecorder;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordMusicActivity extends BasePresenterAppCompatActivity implements ScrollListener {


    @BindView(R.id.image_anim)
    ImageView imageAnim;
    /**
     * Loaded once in onCreate by initRecordAnim; showImageAnim quietly skips the animation while
     * this is still null.
     */
    private Animation imageAnimation;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.record_seekbar)
    FrameLayout seekBarLayout;
    @BindView(R.id.record_delete)
    ImageView recordDelete;
    @BindView(R.id.record_play)
    ImageView recordPlay;
    @BindView(R.id.record_start)
    Button recordStart;
    @BindView(R.id.record_seekbar_show)
    SeekBar recordSeekbarShow;
    @BindView(R.id.record_time)
    TextView recordTime;

    /**
     * One entry per recorded segment, in recording order. Entry i owns the bar view at child index
     * i of seekBarLayout, and deleteLastSegment relies on that when it removes the view at the
     * last list index.
     */
    private List<SeekBarInfoObj> seekBarInfos;

    VoiceRecorder recorder;
    AudioPlayer player;
    /**
     * Holds the full screen width in pixels, not a per-second value; layoutSeekBar divides it by
     * 60 so the 60-second limit spans one screen width.
     */
    private int pixelsPerSecond;
    /**
     * Set to null in onDestroy after its queue is cleared; RecordHandler only holds the activity
     * weakly, so queued messages do not keep a finished screen alive.
     */
    private RecordHandler handler;
    /**
     * Seconds across all kept segments: each recording tick adds one, deleting a segment subtracts
     * its length, the touch listener ignores presses once it reaches 60, and it is the playback
     * bar's maximum.
     */
    int totalSeconds;

    // 0 待录制 1录制中 2录制完成 4播放中
    int recordState;
    private int from;
    private int podType;
    private String bookId;
    public TFProgressDialog progressDialog;
    private String voiceKey;
    private String imageKey;
    /**
     * temp.wav (played back) and total.wav (named in mediaInfo) are both read from this folder.
     */
    public final String voiceDir = CacheFileUtil.getStorageRoot() + "/ixbetec/voice/";
    private String authorId;
    private BookObj bookInfo;
    /**
     * True only between the first and second press of delete; clearSegmentHighlight resets it
     * whenever recording starts or stops, so the second press must follow the first directly.
     */
    private boolean lastSegmentHighlighted = false;
    /**
     * Flipped by every addSeekBarSegment call that passes its empty-list guard: true means the
     * next call opens a new bar, false means it closes the open one.
     */
    private boolean isNewSegment = true;
    /**
     * 当前录制的分段的进度
     */
    private int currentSegmentLength = 0;
    /**
     * Set when the button is released too early to stop at once; the next recording tick stops the
     * segment and clears it.
     */
    private boolean pendingStop = false;
    /**
     * Percent text such as "25%" written by the voice upload progress callback.
     */
    private String uploadProgress;
    MediaInfoObj mediaInfo;
    TFUploadFile voiceFile;
    /**
     * Lets only an ACTION_UP that follows a handled ACTION_DOWN close a segment.
     */
    private boolean isTouchDown = false;
    TFUploadFile imageFile;
    public int bookType;
    /**
     * The media being uploaded; startPlayback copies it from mediaInfo, and message 6, both upload
     * callbacks and submitResource read it.
     */
    private MediaInfoObj currentMedia;
    public int podTypeForRequest = 0;
    private String childId;
    /**
     * Shared by the image and video success callbacks: whichever finishes first sets it, and the
     * second sees it set and submits.
     */
    private boolean imageUploaded = false;
    /**
     * Sent unchanged in the submit request; loadBookInfo later stores the server's value in
     * preferences.
     */
    public int right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_music);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the content is laid out under the status bar, which is painted
            // black.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.BLACK);
        }
        // Created before initRecordUi wires the record button, whose touch path sends the
        // recording ticks through this handler.
        handler = new RecordHandler(this);
        recordState = 0;
        // initRecordUi creates the recorder, so it has to run before recorder.initRecorder() at
        // the end of onCreate.
        initRecordUi();
        bookId = getIntent().getStringExtra("info_id");
        authorId = getIntent().getStringExtra("authorId");
        // Missing extras fall back to from 1, pod type 3, book type 0 and right 0; the keys match
        // those written by start().
        from = getIntent().getIntExtra("from", 1);
        podType = getIntent().getIntExtra("pod_type", 3);
        podTypeForRequest = podType;
        bookType = getIntent().getIntExtra("book_type", 0);
        right = getIntent().getIntExtra("right", 0);
        initRecordAnim();
        recorder.initRecorder();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks and playback polls are dropped first, so no message reaches the views of a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (recorder != null) {
            recorder.release();
        }
        if (player != null) {
            player.stop();
            player.release();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BoolStringHolder event) {
        // A true flag ends the screen: book type 21 uploads from here and stays open until
        // loadBookInfo opens the time book and finishes it; other types pass mediaInfo to
        // PodActivity and finish at once.
        if (event.isFlag()) {
            // 点击完成
            Toast.makeText(this, "上传", Toast.LENGTH_SHORT).show();
            progressDialog = TFProgressDialog.newInstance(getString(R.string.pod_data_create));
            progressDialog.show(getSupportFragmentManager(), "");
            // mediaInfo comes from clickComplete. startPlayback copies it and queues the upload,
            // and the dialog shown above stays open until submitResource or fetchBookDetail
            // dismisses it.
            if (bookType == 21) {
                startPlayback();
                EventBus.getDefault().post(new RecordUploadHolder());
            } else {
                PodActivity.startPodWithMedia(this, mediaInfo);
                finish();
            }
        } else {
            // 开始播放中
            showPlaybackUi();
        }
    }

    private void initRecordUi() {
        seekBarInfos = new ArrayList<>();
        pixelsPerSecond = DisplayUtils.getScreenWidth(this);
        recorder = new VoiceRecorder(this);
        recordTime.setText(0 + "秒");
        recordPlay.setVisibility(View.GONE);
        recordDelete.setVisibility(View.GONE);
        // Press opens a segment and release closes it. Returning false in every branch leaves the
        // touch event unconsumed.
        recordStart.setOnTouchListener((v, event) -> {
            // Once 60 seconds are used, both press and release are ignored, so no further segment
            // can start.
            if (totalSeconds >= 60) return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isTouchDown = true;
                onRecordButton();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isTouchDown) return false;
                isTouchDown = false;
                // A segment is stopped on release only after two ticks. Released at 0.5 s, the
                // length is 0, so the stop waits for the 1 s tick and the segment keeps 1 second.
                // Released at 1.5 s, the length is 1, so the stop waits for the 2 s tick. Released
                // at 2.5 s, the length is 2, so it stops at once.
                if (currentSegmentLength > 1) {
                    onRecordButton();
                } else {
                    pendingStop = true;
                    // Disabled until that tick; the handler re-enables it.
                    recordStart.setEnabled(false);
                }
            }
            return false;
        });
    }

    public static void start(Context context, String authorId, String bookId, int podType, int bookType,
                             int from, int right) {
        // The extra keys written here must match the ones onCreate reads, or the value silently
        // falls back to its default.
        Intent starter = new Intent(context, RecordMusicActivity.class);
        starter.putExtra("info_id", bookId);
        starter.putExtra("pod_type", podType);
        starter.putExtra("authorId", authorId);
        starter.putExtra("from", from);
        starter.putExtra("book_type", bookType);
        starter.putExtra("right", right);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: it opens the confirmation dialog, and only its negative
        // button finishes.
        clickCancel(null);

    }


    /**
     * 开始录制时的动画
     */
    private void showImageAnim() {
        // The image is shown before the animation starts, and hideImageAnim clears both again.
        if (imageAnimation != null) {
            imageAnim.setVisibility(View.VISIBLE);
            imageAnim.startAnimation(imageAnimation);
        }
    }

    private void initRecordAnim() {
        imageAnimation = AnimationUtils.loadAnimation(this, R.anim.record_anim);// 需要设置的动画
        LinearInterpolator lir = new LinearInterpolator();// 设置插入器为线型插入器
        imageAnimation.setInterpolator(lir);
    }

    private void showPlaybackUi() {
        recordPlay.setImageResource(R.drawable.icon_record_stop);
        recordDelete.setEnabled(false);
        recordDelete.setImageResource(R.drawable.icon_record_delete_normal);
        recordStart.setEnabled(false);
        recordStart.setBackgroundResource(R.drawable.icon_record_start_normal);
        seekBarLayout.setVisibility(View.GONE);
        recordSeekbarShow.setVisibility(View.VISIBLE);
        recordTime.setVisibility(View.GONE);
        // The maximum is in seconds, matching message 2, which divides the player's millisecond
        // position by 1000.
        recordSeekbarShow.setMax(totalSeconds);
        // Plays temp.wav, while clickComplete names total.wav for the upload.
        player = AudioPlayer.create(this, Uri.parse(voiceDir + "temp.wav"));
        player.start();
        recordState = 4;
        // On completion the screen returns to state 2 with the same button, seekbar and view
        // changes that stopPlayback makes.
        player.setOnCompletionListener(new AudioPlayer.PlaybackListener() {
            @Override
            public void onCompletion(AudioPlayer audioPlayer) {
                Toast.makeText(RecordMusicActivity.this, "播放完成",
                        Toast.LENGTH_SHORT).show();
                handler.removeCallbacksAndMessages(null);
                recordPlay.setEnabled(true);
                recordDelete.setEnabled(true);
                recordStart.setEnabled(true);
                recordPlay.setImageResource(R.drawable.icon_record_play_press);
                recordDelete.setImageResource(R.drawable.icon_record_delete_press);
                recordStart.setBackgroundResource(R.drawable.icon_record_start_press);
                recordSeekbarShow.setProgress(0);
                recordTime.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.VISIBLE);
                recordSeekbarShow.setVisibility(View.GONE);

                recordState = 2;
            }
        });
        // Starts the 100 ms progress poll; removeCallbacksAndMessages in stopPlayback or the
        // completion listener ends it.
        handler.sendEmptyMessage(2);
    }


    /**
     * 分段添加
     */
    public void addSeekBarSegment() {
        // Opening and closing must alternate. Closing writes the seconds counted by the ticks into
        // the last entry (for example 7) and resets the counter to 0 for the next segment.
        if (!isNewSegment) {
            // With no bars there is nothing to close; the early return also skips the toggle at
            // the end.
            if (seekBarInfos.size() <= 0) return;
            seekBarInfos.get(seekBarInfos.size() - 1).setLength(currentSegmentLength);
            currentSegmentLength = 0;
        } else {
            SeekBarInfoObj info = new SeekBarInfoObj();
            SeekBar sb = new SeekBar(this);
            sb.setThumb(null);
            sb.setMax(1);
            sb.setProgress(1);
            sb.setPadding(0, 0, 0, 0);
            sb.setProgressDrawable(getResources().getDrawable(R.drawable.bg_record_seekbar_pre));
            // The counter is 0 here, so the bar starts with zero width and each tick widens it.
            layoutSeekBar(sb, currentSegmentLength);
            info.setSeekBar(sb);
            // Inserting at the current list size keeps bar views at the same indexes as their list
            // entries.
            seekBarLayout.addView(sb, seekBarInfos.size());
            seekBarInfos.add(info);
        }
        isNewSegment = !isNewSegment;
    }

    /**
     * 开始/停止录制
     */
    public void onRecordButton() {
        // A pending delete highlight is dropped before any start or stop, so the next delete press
        // only highlights again.
        clearSegmentHighlight();
        // Opens a bar when recording starts and closes it when recording stops, matching the state
        // switch below.
        addSeekBarSegment();
        switch (recordState) {
            case 0:
                showImageAnim();
                recordStart.setText("");
                recordState = 1;
                showPermissionDialog(); // 这里面做了录制
                // Queues the first tick one second ahead; each tick queues the next until
                // stopRecordingAndReset clears the queue.
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case 1:
                stopRecordingAndReset();
                break;
            case 2:
                showImageAnim();
                recordStart.setText("");
                recordPlay.setEnabled(false);
                recordPlay.setImageResource(R.drawable.icon_record_play_normal);
                recordDelete.setEnabled(false);
                recordDelete.setImageResource(R.drawable.icon_record_delete_normal);
                recordState = 1;
                showPermissionDialog(); // 这里面做了录制
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
        }

    }

    /**
     * 隐藏录制中的动画
     */
    private void hideImageAnim() {
        imageAnim.clearAnimation();
        imageAnim.setVisibility(View.GONE);
    }

    /**
     * 停止录制并重置按钮状态
     */
    private void stopRecordingAndReset() {
        hideImageAnim();
        recordStart.setText("按住录");
        recordPlay.setEnabled(true);
        recordDelete.setEnabled(true);
        recordPlay.setImageResource(R.drawable.icon_record_play_press);
        recordDelete.setImageResource(R.drawable.icon_record_delete_press);
        recordPlay.setVisibility(View.VISIBLE);
        recordDelete.setVisibility(View.VISIBLE);
        // Play and delete become usable again once state 2 is set, and clearing the queue ends the
        // tick chain.
        recordState = 2;
        releaseRecorder();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 取消最后一段的高亮
     */
    public void clearSegmentHighlight() {
        // Only the last bar can be highlighted, so it alone gets the normal drawable back.
        if (seekBarInfos.size() > 0) {
            if (lastSegmentHighlighted) {
                // 清高亮
                lastSegmentHighlighted = false;
                seekBarInfos.get(seekBarInfos.size() - 1).getSeekBar()
                        .setProgressDrawable(getResources().getDrawable(R.drawable.bg_record_seekbar_pre));
            }
        }
    }

    /**
     * 停止录音
     */
    private void releaseRecorder() {
        recorder.stopRecording();
    }

    /**
     * 删除分段
     */
    public void deleteLastSegment() {
        // The first press only highlights the last bar; the second press, with nothing in between,
        // removes it.
        if (seekBarInfos.size() <= 0) return;
        if (lastSegmentHighlighted) {
            // 删除最后一段
            totalSeconds -= seekBarInfos.get(seekBarInfos.size() - 1).getLength();
            seekBarLayout.removeViewAt(seekBarInfos.size() - 1);
            seekBarInfos.remove(seekBarInfos.size() - 1);
            recorder.deleteLastSegment();
            recordTime.setText(totalSeconds + "秒");
            // Once the recorder reports no segments, play and delete are hidden; clickDelete also
            // checks this count.
            if (recorder.getSegmentCount() <= 0) {
                recordPlay.setVisibility(View.INVISIBLE);
                recordDelete.setVisibility(View.INVISIBLE);
            }

        } else {
            // 选中最后一段
            Toast.makeText(this, "再按一次删除可删除此段音频", Toast.LENGTH_SHORT).show();
            seekBarInfos.get(seekBarInfos.size() - 1).getSeekBar()
                    .setProgressDrawable(getResources().getDrawable(R.drawable.bg_record_seekbar));
        }
        // After a deletion this resets to false, and after a highlight it becomes true.
        lastSegmentHighlighted = !lastSegmentHighlighted;
    }

    /**
     * 播放录制的声音
     */
    public void clickPlay(View view) {
        // Ignored while recording. In state 4 it stops playback. Otherwise it asks the recorder to
        // merge the segments, and the playback view itself is started from onEvent on a false
        // flag.
        switch (recordState) {
            case 1:
                break;
            case 4:
                stopPlayback();
                break;
            case 2:
            default:
                recorder.mergeAllSegments();
                break;
        }
    }

    private void stopPlayback() {
        // The player is stopped but not released; onDestroy releases it.
        player.stop();
        handler.removeCallbacksAndMessages(null);
        recordPlay.setEnabled(true);
        recordDelete.setEnabled(true);
        recordStart.setEnabled(true);
        recordPlay.setImageResource(R.drawable.icon_record_play_press);
        recordDelete.setImageResource(R.drawable.icon_record_delete_press);
        recordStart.setBackgroundResource(R.drawable.icon_record_start_press);
        recordSeekbarShow.setProgress(0);
        recordTime.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.VISIBLE);
        recordSeekbarShow.setVisibility(View.GONE);
        recordState = 2;
    }

    public void clickDelete(View view) {
        // Delete works only in the recorded state, and only while the recorder still holds
        // segments.
        if (recordState != 2 || recorder.getSegmentCount() <= 0) return;
        deleteLastSegment();
    }

    public void clickCancel(View view) {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setTitle("提示");
        tfDialog.setMessage("是否继续录制？");
        // "Continue" only closes the dialog and leaves the recording as it is.
        tfDialog.setPositiveButton("继续", v -> {
            tfDialog.dismiss();
        });
        tfDialog.setNegativeButton("放弃", (v) -> {
            finish();
        });
        tfDialog.show(getSupportFragmentManager(), "");
    }

    public void clickComplete(View view) {
        // Filled before the segment check, with state 1 and media type 0, which is the case
        // startPlayback turns into a voice upload. The duration is totalSeconds and the timestamp
        // is in milliseconds.
        mediaInfo = new MediaInfoObj(voiceDir + "total.wav", totalSeconds,
                System.currentTimeMillis());
        mediaInfo.setAuthorId(authorId);
        mediaInfo.setFrom(from);
        mediaInfo.setPodTYpe(podType);
        mediaInfo.setInfo_id(bookId);
        mediaInfo.setState(1);
        mediaInfo.setMediaType(0);
        Toast.makeText(this, "完成", Toast.LENGTH_SHORT).show();
        // Finishing goes ahead if segments are saved or one is still being recorded.
        if (recorder.getSegmentCount() <= 0 && !recorder.isRecording()) {
            Toast.makeText(this, "当前没有任何录音", Toast.LENGTH_SHORT).show();
        } else {
            recorder.finishRecording();
        }
    }

    private void layoutSeekBar(SeekBar sb, int length) {
        // Example: a 1080 px screen gives 1080 / 60 = 18 px per second, so a 5-second bar is 90 px
        // wide. Integer division happens first, so the remainder of the screen width is dropped.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pixelsPerSecond / 60 * length,
                FrameLayout.LayoutParams.MATCH_PARENT);
        int total = pixelsPerSecond / 60 * getTotalLength();
        // Each bar starts after the stored lengths plus a 10 px gap per earlier bar. Stored
        // lengths of 15 with three bars give 18 * 15 + 10 * 2 = 290 px. A total of 0 gives margin
        // 0.
        lp.setMargins(total > 0 ? total + 10 * (seekBarInfos.size() - 1) : total, 0, 0, 0);
        sb.setLayoutParams(lp);
    }

    /**
     * Sums the lengths stored in seekBarInfos; a segment's length is written only when
     * addSeekBarSegment closes it.
     */
    private int getTotalLength() {
        int total = 0;
        for (SeekBarInfoObj info : seekBarInfos) {
            total += info.getLength();
        }
        return total;
    }

    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage("示例应用需要赋予录制音频，写入存储的权限，才能正常录音哦。")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // The recorder starts only inside this callback. RxPermissions emits true only
                    // when both permissions are granted.
                    new RxPermissions(RecordMusicActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    recorder.startRecording();
                                } else {
                                    showMessage2("请到设置里给我们赋予录音权限");
                                }
                            });

                })
                .setNegativeButton("取消", (dialogInterface, i) -> {

                }).create().show();
    }

    public void fetchBookDetail() {
        // Without a book id there is nothing to query, but the progress dialog opened in onEvent
        // still has to close.
        if (TextUtils.isEmpty(bookId)) {
            progressDialog.dismiss();
            return;
        }
        Map<String, String> mapOption = new HashMap<String, String>();
        mapOption.put("bookId", bookId);
        mapOption.put("podType", "" + podTypeForRequest);
        mapOption.put("from", "" + from);
        // childId is sent only when it is non-null.
        if (childId != null) {
            mapOption.put("childId", childId);
        }
        // The dialog closes on both outcomes; only a failed response's info is shown.
        apiService.getPodInfo(mapOption).compose(SchedulerTransformers.io()).subscribe(response -> {
            progressDialog.dismiss();

            if (!response.success()) {
                showMessage2(response.info);
            }
        }, error -> {
            progressDialog.dismiss();
            showToast(R.string.pod_load_fail);
        });
    }

    /**
     * Created in onCreate, so it is bound to the main looper and handleMessage may touch views.
     * Message 1 is the recording tick, 2 the playback poll, 6 starts the uploads and 8 re-enables
     * the record button.
     */
    static class RecordHandler extends Handler {
        private WeakReference<RecordMusicActivity> activityRef;

        public RecordHandler(RecordMusicActivity rma) {
            activityRef = new WeakReference<RecordMusicActivity>(rma);
        }

        @Override
        public void handleMessage(Message msg) {
            final RecordMusicActivity rma = activityRef.get();
            // Messages that arrive after the activity has been collected are dropped.
            if (rma == null) return;
            switch (msg.what) {
                case 1:
                    // 更新录制时间
                    if (rma.totalSeconds >= 60) {
                        // 已达最大时长
                        Toast.makeText(rma, "音频时长不能超过60秒", Toast.LENGTH_SHORT).show();
                        // At the cap, the open bar is closed before recording stops, which keeps
                        // addSeekBarSegment's open and close calls alternating.
                        rma.addSeekBarSegment();
                        rma.stopRecordingAndReset();

                    } else {
                        // The segment counter and the total rise together, and the last bar is
                        // re-laid out with its new width.
                        rma.currentSegmentLength++;
                        rma.layoutSeekBar(
                                rma.seekBarInfos.get(rma.seekBarInfos.size() - 1).getSeekBar(),
                                rma.currentSegmentLength);
                        rma.totalSeconds++;
                        rma.recordTime.setText(rma.totalSeconds + "秒");
                        // A release deferred by the touch listener is carried out here.
                        // onRecordButton in state 1 clears the queue, so no further tick is sent.
                        if (rma.pendingStop) {
                            rma.onRecordButton();
                            rma.pendingStop = false;
                            rma.recordStart.setEnabled(true);
                        } else {
                            rma.recordStart.setEnabled(true);
                            rma.handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;
                case 2:
                    // 更新播放时间
                    if (rma.player != null) {
                        // The player position is in milliseconds, so 2500 shows as 2 on a seekbar
                        // counted in seconds.
                        rma.recordSeekbarShow.setProgress(rma.player.getCurrentPosition() / 1000);
                        rma.handler.sendEmptyMessageDelayed(2, 100);
                    }
                    break;
                case 8:
                    rma.recordStart.setEnabled(true);
                    break;
                case 6:
                    // The voice or video file is uploaded first; for media type 1 the cover image
                    // is uploaded as well, and imageUploaded joins the two results.
                    rma.uploadMedia(rma.currentMedia.getFilePath(), rma.currentMedia.getMediaType());
                    if (rma.currentMedia.getMediaType() == 1) {
                        rma.uploadImage(rma.currentMedia.getIamgePath());
                    }
                    break;

                default:
                    break;
            }
        }


    }

    private void startPlayback() {
        // For media type 0 or 1 in state 1, the uploads are queued through message 6; mediaInfo
        // from clickComplete always meets the type 0 case.
        currentMedia = mediaInfo;
        switch (currentMedia.getMediaType()) {
            case 1:
                if (currentMedia.getState() == 1) {
                    handler.sendEmptyMessage(6);
                } else {
                    currentMedia.getState();
                }
                break;
            case 0:
                if (currentMedia.getState() == 1) {
                    handler.sendEmptyMessage(6);
                } else {
                    currentMedia.getState();
                }
                break;
            default:
                break;
        }
    }

    private void uploadImage(String iamgePath) {
        imageFile = new TFUploadFile(iamgePath, "image");
        // Uploads the cover under imageFile's object key; this upload's progress is not tracked.
        OssUploader.getInstance(getApplicationContext()).upload(imageFile.getObjectKey(), imageFile.getFilePath(),
                new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                    }
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // The key is stored before the flag check, so submitResource finds it
                        // whichever upload finishes last.
                        imageKey = imageFile.getObjectKey();
                        // 视频和封面都上传完成后才提交
                        if (imageUploaded) {
                            submitResource();
                        } else {
                            imageUploaded = true;
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, com.alibaba.sdk.android.oss.ClientException serviceException,
                                                  com.alibaba.sdk.android.oss.ServiceException clientException) {
                    }
                });
    }

    private void uploadMedia(String filePath, int mediaType) {
        switch (mediaType) {
            case 0:
                // Type 0 uploads under the "voice" category and type 1 under "video"; any other
                // type leaves voiceFile as it was.
                voiceFile = new TFUploadFile(filePath, "voice");
                break;
            case 1:
                voiceFile = new TFUploadFile(filePath, "video");
                break;
            default:
                break;
        }

        OssUploader.getInstance(getApplicationContext()).upload(voiceFile.getObjectKey(), voiceFile.getFilePath(),
                new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25, stored as "25%".
                        // Multiplying by 1.0 avoids integer division, which would give 0.
                        int progress = (int) ((currentSize / (totalSize * 1.0)) * 100);
                        uploadProgress = progress + "%";
                    }
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // A voice file is submitted at once, while a video waits on imageUploaded
                        // for its cover.
                        voiceKey = voiceFile.getObjectKey();
                        // 语音直接提交；视频需等封面也上传完成
                        if (currentMedia.getMediaType() == 0) {
                            submitResource();
                        } else {
                            if (imageUploaded) {
                                submitResource();
                            } else {
                                imageUploaded = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, com.alibaba.sdk.android.oss.ClientException serviceException,
                                                  com.alibaba.sdk.android.oss.ServiceException clientException) {

                    }
                });

    }

    public void submitResource() {
        // Nothing is sent until the media key exists and, for video, the cover key as well.
        if (TextUtils.isEmpty(voiceKey)) return;
        if (currentMedia.getMediaType() == 1) {
            if (TextUtils.isEmpty(imageKey)) {
                return;
            }
        }
        Map<String, String> mapOption = new HashMap<String, String>();
        mapOption.put("resourceKey", voiceKey);
        if (currentMedia.getMediaType() == 1) {
            mapOption.put("resourceImgKey", imageKey);
        }
        mapOption.put("resourceType", currentMedia.getMediaType() + "");
        mapOption.put("bookId", currentMedia.getInfo_id());
        // The pod type is converted to a book type by BookTypeUtil before it is sent.
        mapOption.put("type", BookTypeUtil.podTypeToBookType(currentMedia.getPodTYpe()) + "");

        mapOption.put("right", "" + right);

        apiService.uploadResource(mapOption).compose(SchedulerTransformers.io()).subscribe(response -> {
            if (response != null) {
                progressDialog.dismiss();
                ResourceObj resourceObj = new ResourceObj();
                resourceObj.setResourceType(currentMedia.getMediaType());
                // Listeners receive full addresses built by prefixing the stored keys with a fixed
                // base address.
                resourceObj.setResourceKey("http://img1.example/" + voiceKey);
                if (currentMedia.getMediaType() == 1) {
                    resourceObj.setResourceImgKey("http://img1.example/" + imageKey);
                }
                // The upload time is in seconds, unlike mediaInfo's millisecond timestamp.
                resourceObj.setUploadTime(System.currentTimeMillis() / 1000);
                EventBus.getDefault().post(new ResourceHolder(currentMedia.getInfo_id(), resourceObj));

                showMessage2(response.info);
                // Both follow-up requests run at the same time; loadBookInfo is the one that can
                // open the time book and finish this screen.
                fetchBookDetail();
                loadBookInfo();
            }
        }, error -> {
            progressDialog.dismiss();
            showMessage2("寄语上传失败, 请检查您的网络！");
        });
    }

    public void loadBookInfo() {
        apiService.getPodBookInfo(bookId, "" + bookType, String.valueOf(from)).compose(SchedulerTransformers.io()).subscribe(response -> {
            if (response.success()) {
                bookInfo = response.getBookInfo();
                if (bookInfo.getResourceKey() != null) {
                    TextUtils.isEmpty(bookInfo.getResourceKey().getResourceKey());
                }
                // Stores the server's right value under the book id plus "_right", for example
                // "b1_right".
                PreferenceUtils.putInt(bookInfo.getBookId()+"_right",bookInfo.getRight());
                if (bookInfo == null || bookInfo.getBookType() == 21) {
                    // For book type 21 the time book opens with the fresh book info and this
                    // screen closes.
                    TFOTimeBookActivity.start(this, bookInfo, false, true);
                    finish();
                }
            }
        }, error -> {});
    }

}
