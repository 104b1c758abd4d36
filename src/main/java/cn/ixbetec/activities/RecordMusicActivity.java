/*
 * Records voice in segments up to a 60-second total, where holding the start button records one
 * segment and releasing it ends that segment. Each segment gets a full-width progress strip in
 * seekBarLayout, sized in proportion to its seconds, and seekBarInfos keeps one entry per strip at
 * the same index. The state field moves between idle, recording, paused and playing through
 * toggleRecord, showRecordReady, preparePlayback and stopPlayback, while timed messages are posted
 * to RecordHandler. On completion the Recorder saves the total file, and an UploadResultEvent
 * either opens PodActivity with the built MediaInfoObj or plays the recording back.
 */
package cn.ixbetec.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.MediaInfoObj;
import cn.ixbetec.api.models.SeekBarInfoObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.UploadResultEvent;
import cn.ixbetec.managers.recording.ActionCallback;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.AudioPlayer;
import cn.ixbetec.utils.Recorder;

import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RecordMusicActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.record_start)
    Button recordStart;
    @Bind(R.id.record_play)
    ImageView recordPlay;
    @Bind(R.id.seekbar_layout)
    FrameLayout seekBarLayout;
    @Bind(R.id.record_time)
    TextView recordTime;
    @Bind(R.id.record_delete)
    ImageView recordDelete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.record_seekbar_show)
    SeekBar recordSeekbarShow;
    @Bind(R.id.image_anim)
    ImageView imageAnim;

    /**
     * Entries are inserted and removed at index seekBarInfos.size() and size-1 of seekBarLayout,
     * so entry i always describes child view i.
     */
    List<SeekBarInfoObj> seekBarInfos;
    private int screenWidth;
    private String infoId;
    private String authorId;
    private int from;
    private int podType;


    /**
     * Possible values of state; the transitions are in toggleRecord, showRecordReady,
     * preparePlayback and stopPlayback.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_RECORDING = 1;
    private final int STATE_PAUSED = 2;
    private final int STATE_SAVING = 3;
    private final int STATE_PLAYING = 4;

    /**
     * Used when the launching intent carries no "from" extra.
     */
    private final int DEFAULT_FROM = 1;
    private final int DEFAULT_POD_TYPE_CODE = 2;

    private final int HIDDEN_VISIBILITY = View.GONE;

    Recorder recorder;

    public final String TOTAL_FILE_NAME = "total.wav";
    public final String TEMP_FILE_NAME = "temp.wav";
    /**
     * Ends with a slash so that "total.wav" and "temp.wav" can be appended directly in
     * clickComplete and preparePlayback.
     */
    public final String voiceDirectory = FileCache.getRootPath() + "/ixbetec/voice/";

    /**
     * The first delete press only marks the last strip in red and sets this flag, and a second
     * press removes the strip.
     */
    private boolean deleteArmed = false;

    /**
     * Flipped by every splitSegment call that gets past its early return: true means the next call
     * opens a new strip, false means the next call closes the open one by storing its length.
     */
    private boolean startNewSegment = true;
    /**
     * Seconds in the segment now being recorded; splitSegment copies it into the last entry and
     * resets it to 0, and a release shorter than 2 seconds does not stop recording.
     */
    int currentSegmentLength = 0;
    /**
     * Caps the total in seconds; touches are ignored once duration reaches it, and strip widths
     * use screenWidth / MAX_DURATION pixels per second.
     */
    private final int MAX_DURATION = 60;

    int state;

    AudioPlayer audioPlayer;

    /**
     * Total recorded seconds; reduced when a segment is deleted and used both as the playback
     * bar's maximum and as the saved media duration.
     */
    int duration;
    RecordHandler handler;

    private Animation rotateAnimation;
    MediaInfoObj mediaInfo;

    /**
     * The extra keys must match the ones onCreate reads back.
     */
    public static void launch(Context context, String authorId, String infoId, int type, int from) {
        Intent intent = new Intent(context, RecordMusicActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", type);
        intent.putExtra("authorId", authorId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_music);

        //注入Butterknife注解
        ButterKnife.bind(this);

        //为主界面注入ToolBar
        setSupportActionBar(toolbar);

        //一些配置属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // Created before initViews so that touch handling, which posts messages to it, always
        // finds a handler.
        handler = new RecordHandler(this);
        state = STATE_IDLE;

        initViews();
        //从上个页面获取数据
        infoId = getIntent().getStringExtra("info_id");
        authorId = getIntent().getStringExtra("authorId");
        from = getIntent().getIntExtra("from", DEFAULT_FROM);
        // Falls back to 3 when the caller supplied no pod type.
        podType = getIntent().getIntExtra("pod_type", 3);

        //初始化加载动画
        initAnimation();
    }

    /**
     * 初始化所有的视图
     */
    private void initViews() {
        seekBarInfos = new ArrayList<>();
        // Cached here because layoutSegment turns seconds into pixels from this width.
        screenWidth = DensityUtil.getScreenWidth(this);
        recorder = new Recorder(this);
        recordTime.setText(0 + "秒");
        recordPlay.setVisibility(HIDDEN_VISIBILITY);
        recordDelete.setVisibility(HIDDEN_VISIBILITY);
        recordStart.setOnTouchListener(this::onRecordTouch);
    }

    //touch listener 中的回调
    private boolean onRecordTouch(View v, MotionEvent event) {
        // Once duration reaches 60, every touch is ignored. Example: a press from idle calls
        // toggleRecord, which opens a strip and starts recording, and a release with
        // currentSegmentLength 5 calls it again, which stores 5 in that strip and pauses. A
        // release at 1 second or less sets tooShort and disables the button, and recording keeps
        // running.
        if (duration < MAX_DURATION) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressed = true;
                toggleRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (pressed) {
                    pressed = false;
                    if (currentSegmentLength > 1) {
                        toggleRecord();
                    } else {
                        tooShort = true;
                        recordStart.setEnabled(false);
                    }
                }
            }
        }

        // Returning false leaves the event to the button's own touch handling.
        return false;
    }

    //请求存储和录音权限
    private void requestPermissions() {
        // The result arrives asynchronously, so toggleRecord sets state to RECORDING before the
        // recorder actually starts.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onPermissionResult);
    }

    //权限请求的结果
    private void onPermissionResult(Boolean granted) {
        // The recorder is started only when both storage and audio permission were granted.
        if (granted) {
            recorder.start();
        } else {
            showMessage("请到设置里给我们赋予录音权限");
        }
    }

    private void stopRecorder() {
        recorder.stop();
    }

    //初始化加载动画
    private void initAnimation() {
        // Must run before startLoadingAnim, which does nothing while rotateAnimation is still
        // null.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rolling);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
    }

    //开启加载动画
    private void startLoadingAnim() {
        if (rotateAnimation != null) {
            imageAnim.setVisibility(View.VISIBLE);
            imageAnim.startAnimation(rotateAnimation);
        }
    }

    //停止加载动画
    private void stopLoadingAnim() {
        imageAnim.clearAnimation();
        imageAnim.setVisibility(View.GONE);
    }

    //准备播放
    private void preparePlayback() {
        recordPlay.setImageResource(R.drawable.playing);
        recordDelete.setEnabled(false);
        recordDelete.setImageResource(R.drawable.delete_disable);
        recordStart.setEnabled(false);
        recordStart.setBackgroundResource(R.drawable.microphone_disable);

        // Hides the segment strips and the seconds label and shows a single bar whose maximum is
        // the total duration.
        seekBarLayout.setVisibility(View.GONE);
        recordSeekbarShow.setVisibility(View.VISIBLE);
        recordTime.setVisibility(View.GONE);
        recordSeekbarShow.setMax(duration);

        // Plays the temp.wav file through a new AudioPlayer and moves to STATE_PLAYING, then posts
        // message 2 to the handler.
        audioPlayer = AudioPlayer.create(this, Uri.parse(voiceDirectory + "temp.wav"));
        audioPlayer.start();
        state = STATE_PLAYING;
        audioPlayer.setOnCompleteListener(new PlaybackCompleteListener(this));
        handler.sendEmptyMessage(2);
    }

    private void stopPlayback() {
        audioPlayer.stop();
        // Removes every pending handler message, so no timed update arrives after playback stops.
        handler.removeCallbacksAndMessages(null);
        recordPlay.setEnabled(true);
        recordDelete.setEnabled(true);
        recordStart.setEnabled(true);
        recordPlay.setImageResource(R.drawable.play);
        recordDelete.setImageResource(R.drawable.delete);
        recordStart.setBackgroundResource(R.drawable.microphone);

        recordSeekbarShow.setProgress(0);
        recordTime.setVisibility(View.VISIBLE);
        seekBarLayout.setVisibility(View.VISIBLE);
        recordSeekbarShow.setVisibility(View.GONE);
        // Playback always ends in the paused state, so recording can resume from here.
        state = STATE_PAUSED;
    }

    //点击或长按开始录音时触发
    public void toggleRecord() {
        // A delete mark is dropped as soon as a new toggle happens, and splitSegment runs on every
        // call before the switch, so successive calls alternate between opening and closing a
        // strip.
        cancelDeleteMark();
        splitSegment();
        switch (state) {
            case STATE_IDLE:
                startLoadingAnim();
                recordStart.setText("");
                state = STATE_RECORDING;
                requestPermissions();
                // Message 1 is posted one second after recording is requested; the same happens
                // when resuming from pause.
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case STATE_RECORDING:
                showRecordReady();
                break;
            // Resuming also disables play and delete until the segment ends.
            case STATE_PAUSED:
                startLoadingAnim();
                recordStart.setText("");
                recordPlay.setEnabled(false);
                recordPlay.setImageResource(R.drawable.play_disable);
                recordDelete.setEnabled(false);
                recordDelete.setImageResource(R.drawable.delete_disable);
                state = STATE_RECORDING;
                requestPermissions();
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
        }
    }

    //结束当前录音段并恢复按钮状态
    final void showRecordReady() {
        stopLoadingAnim();
        recordStart.setText("按住录");
        recordPlay.setEnabled(true);
        recordDelete.setEnabled(true);
        recordPlay.setImageResource(R.drawable.play);
        recordDelete.setImageResource(R.drawable.delete);
        recordPlay.setVisibility(View.VISIBLE);
        recordDelete.setVisibility(View.VISIBLE);
        state = STATE_PAUSED;
        // Stops the recorder and clears all pending messages, so no timed message arrives while
        // paused.
        stopRecorder();
        handler.removeCallbacksAndMessages(null);
    }

    public void clickDelete(View view) {
        // Deletion is only possible while paused and while the recorder still holds at least one
        // segment file.
        if (state == STATE_PAUSED) {
            if (recorder.getSegmentCount() > 0) {
                deleteLastSegment();
            }
        }
    }

    public void clickPlay(View view) {
        switch (state) {
            case STATE_PLAYING:
                stopPlayback();
                break;
            default:
                // In every state except playing and recording, a play click goes to recorder.play
                // rather than preparePlayback.
                if (state != STATE_RECORDING)
                    recorder.play();
                break;
        }
    }

    //弹出dialog确定是否取消此次录音
    public void clickCancel(View view) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setTitle("提示");
        dialog.setMessage("是否继续录制？");
        // The positive button keeps the user on the screen, while the negative button finishes the
        // activity without saving.
        dialog.setPositiveButton("继续", v -> dismissDialog(dialog, v));
        dialog.setNegativeButton("放弃", this::close);
        dialog.show(getSupportFragmentManager(), "");
    }

    static void dismissDialog(TFDialog dialog, View view) {
        dialog.dismiss();
    }

    private void close(View view) {
        finish();
    }

    public void clickComplete(View view) {
        // Built before the segment check so that onEvent can hand it to PodActivity after the
        // upload result arrives.
        mediaInfo = new MediaInfoObj(voiceDirectory + "total.wav", duration, System.currentTimeMillis());
        mediaInfo.setAuthorId(authorId);
        mediaInfo.setFrom(from);
        mediaInfo.setPodTYpe(podType);
        mediaInfo.setInfo_id(infoId);
        mediaInfo.setState(1);
        mediaInfo.setMediaType(0);

        Toast.makeText(this, "完成", Toast.LENGTH_SHORT).show();
        // Saving needs either recorded segments or an existing total file; otherwise only a
        // message is shown.
        if (recorder.getSegmentCount() > 0 || recorder.hasTotalFile()) {
            recorder.save();
        } else {
            Toast.makeText(this, "当前没有任何录音", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(UploadResultEvent event) {
        // On success the media info is passed to PodActivity and this screen closes; on failure
        // the recording is played back.
        if (event.isSuccess()) {
            Toast.makeText(this, "上传", Toast.LENGTH_SHORT).show();
            PodActivity.startPodFromMedia(this, mediaInfo);
            finish();
        } else {
            preparePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is cleared and nulled before the recorder and player are released.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (recorder != null) {
            recorder.release();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        super.onDestroy();
    }

    //当截断录音或者结束录音的时候，会触发此函数，来判定是否需要新建进度条
    public void splitSegment() {
        if (!startNewSegment) {
            // Closing with no strip returns before startNewSegment is flipped, so the next call
            // tries to close again.
            if (seekBarInfos.size() <= 0 ) {
                return;
            }
            seekBarInfos.get(seekBarInfos.size() - 1).setLength(currentSegmentLength);
            currentSegmentLength = 0;
        } else {
            SeekBarInfoObj segmentInfo = new SeekBarInfoObj();
            SeekBar newSegment = new SeekBar(this);
            // Removing the thumb and setting progress 1 of max 1 makes the strip a solid bar with
            // no handle.
            newSegment.setThumb(null);
            newSegment.setMax(1);
            newSegment.setProgress(1);
            newSegment.setPadding(0, 0, 0, 0);
            newSegment.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_style));

            // Uses currentSegmentLength, which the previous closing call reset to 0, and is laid
            // out before the entry is added, so layoutSegment sees only the earlier strips.
            layoutSegment(newSegment, currentSegmentLength);
            segmentInfo.setSeekBar(newSegment);
            seekBarLayout.addView(newSegment, seekBarInfos.size());
            seekBarInfos.add(segmentInfo);
        }
        startNewSegment = !startNewSegment;
    }

//第一次点击删除时最后一段录音会标红，再按一下才会删除
    public void deleteLastSegment() {
        if (seekBarInfos.size() > 0) {
            if (deleteArmed) {
                // The second press removes the last strip's seconds from duration, its view and
                // entry at the same index, and the recorder's last file.
                duration -= seekBarInfos.get(seekBarInfos.size() - 1).getLength();
                seekBarLayout.removeViewAt(seekBarInfos.size() - 1);
                seekBarInfos.remove(seekBarInfos.size() - 1);
                recorder.deleteLastFile();
                recordTime.setText(duration + "秒");
                if (recorder.getSegmentCount() <= 0) {
                    // Uses INVISIBLE so that the buttons still take up their space in the layout.
                    recordPlay.setVisibility(View.INVISIBLE);
                    recordDelete.setVisibility(View.INVISIBLE);
                }
            } else {
                Toast.makeText(this, "再按一次删除可删除此段音频", Toast.LENGTH_SHORT).show();
                // The first press marks the strip with the red delete drawable.
                seekBarInfos.get(seekBarInfos.size() - 1).getSeekBar().setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_style_delete));
            }
            deleteArmed = !deleteArmed;
        }
    }

    public void cancelDeleteMark() {
        if (seekBarInfos.size() > 0) {
            if (deleteArmed) {
                deleteArmed = false;
                // Restores the normal drawable so the marked strip no longer shows as pending
                // deletion.
                seekBarInfos.get(seekBarInfos.size() - 1).getSeekBar().setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_style));
            }
        }
    }

    //seekbar的布局函数
    private void layoutSegment(SeekBar bar, int length) {
        // Integer division gives whole pixels per second. Example: screenWidth 1080 gives 18 px/s,
        // so a 5-second strip is 90 px wide. With screenWidth 1000 it gives 16 px/s, which leaves
        // the right edge unused.
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(screenWidth / MAX_DURATION * length, ViewGroup.LayoutParams.MATCH_PARENT);
        int leftMargin = (screenWidth / MAX_DURATION) * getSegmentsLength();
        // Adds a 10 px gap between strips. Example: earlier strips of 5 and 10 seconds at 18 px/s
        // give 270, plus (2-1)*10, for a margin of 280.
        leftMargin = leftMargin > 0 ? leftMargin + (seekBarInfos.size() - 1) * 10: leftMargin;
        mParams.setMargins(leftMargin, 0, 0, 0);
        bar.setLayoutParams(mParams);
    }

    //计算已有录音段的总时长
    private int getSegmentsLength() {
        int length = 0;
        for (SeekBarInfoObj info : seekBarInfos) {
            // Counts every entry, including the strip still open, using whatever length it
            // currently holds.
            length += info.getLength();
        }
        return length;
    }

    /**
     * Set when a press is released too early to end a segment.
     */
    boolean tooShort = false;
    /**
     * Makes sure a release only counts after a press that this listener saw.
     */
    private boolean pressed = false;

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as cancel.
        clickCancel(null);
    }
}
