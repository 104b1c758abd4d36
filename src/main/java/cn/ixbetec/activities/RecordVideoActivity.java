/*
 * Records video in segments while the record button is held and keeps each segment as its own
 * timestamped MP4 file. A touch on the button calls toggleRecording, which alternates between
 * startRecording (new file and MediaRecorder) and stopRecording (release, then back to camera
 * preview), while toggleSegment adds or closes a bar in the recordSeekBar strip for that segment.
 * The camera, recorder and player are shared fields, so each path that opens one first calls
 * releaseRecorder. Timed steps are posted as MSG_* messages to recordHandler, and deleteSegment
 * removes the last bar and the last file together.
 */
package cn.ixbetec.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.dialogs.TFDialog;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 录制视频
 */
public class RecordVideoActivity extends BaseAppCompatActivity {
    /**
     * 开始初始化
     **/
    private final int MSG_INIT = 0;
    /**
     * What values recordHandler receives; the delays at which each is posted are chosen in the
     * methods that send them.
     */
    private final int MSG_START_RECORD = 1;
    private final int MSG_STOP_RECORD = 2;
    private final int MSG_PLAY_START = 4;
    /**
     * 保存缩略图
     **/
    private final int MSG_SAVE_THUMB = 5;
    /**
     * 播放
     **/
    private final int MSG_PLAY_TICK = 6;
    private final int MSG_MERGE_DONE = 7;
    /**
     * 空闲
     **/
    private final int STATE_IDLE = 0;
    /**
     * Held in recordState: STATE_BACK_CAMERA while a segment is recording, STATE_PLAYING between
     * segments, and STATE_RECORDING while startPlayback's player runs.
     */
    private final int STATE_BACK_CAMERA = 1;
    private final int STATE_FRONT_CAMERA = 2;
    private final int STATE_RECORDING = 3;
    private final int STATE_PLAYING = 4;
    @Bind(R.id.sView)
    SurfaceView sView;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.record)
    Button record;
    @Bind(R.id.play)
    ImageView play;
    @Bind(R.id.change)
    ImageView change;
    @Bind(R.id.record_seekBar)
    FrameLayout recordSeekBar;
    @Bind(R.id.record_time)
    TextView recordTime;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Chooses the camera index for both startPreview and startRecording: true opens camera 0,
     * false opens camera 1.
     */
    boolean useFrontCamera = false;
    /**
     * 完整视频文件
     **/
    public final String VIDEO_FILE_NAME = "video.mp4";
    /**
     * 缓冲视频文件
     **/
    public final String TEMP_FILE_NAME = "temp.mp4";
    /**
     * 视频缩略图
     **/

    public final String SHOOT_FILE_NAME = "shoot.jpg";
    /**
     * 获取手机屏幕的宽度
     */
    private int screenWidth;

    /**
     * Filled in onWindowFocusChanged; until the window first gains focus it stays 0.
     */
    private int screenHeight;

    private String infoId;

    private int fromType;

    private String authorId;

    private int podType;
    /**
     * 分段视频
     **/
    List<File> segmentFiles = new ArrayList<File>();

    /**
     * One entry per segment bar in recordSeekBar, in the same order as the bars were added, so
     * index size()-1 is always the newest bar.
     */
    List<SeekBarInfoObj> seekBarInfos;
    /**
     * 视频存储位置
     **/
    public final String videoDirectory = FileCache.getStoragePath() + "/ixbetec/video/";

    /**
     * Set by the first delete press, which only highlights the last bar; the second press removes
     * it.
     */
    private boolean deleteConfirmed = false;

    /**
     * True means the next toggleSegment call adds a new bar; false means it closes the current
     * one.
     */
    private boolean segmentStarted = true;

    /**
     * Length of the segment now recording; onRecordTouch ends a segment on release only when this
     * is above 1.
     */
    int segmentProgress = 0;
    private final int MAX_DURATION_SECONDS = 30;
    boolean segmentTooShort = false;
    /**
     * Set on ACTION_DOWN so that only an ACTION_UP following a press handled here can end the
     * segment.
     */
    private boolean touchHeld = false;
    /**
     * Set by onPause so onResume posts MSG_INIT again.
     */
    private boolean resumePending = false;

    File videoFile;
    MediaRecorder mediaRecorder;
    Camera camera;
    MediaPlayer mediaPlayer;
    int recordState;
    /**
     * Total length across segments; once it reaches MAX_DURATION_SECONDS, touches on the record
     * button are ignored.
     */
    int recordedSeconds;
    int playbackPosition;
    RecordTimerHandler recordHandler;

    MediaInfoObj mediaInfo;

    /**
     * Lets startPreview size the SurfaceView from the preview aspect ratio only once.
     */
    private boolean layoutPending = true;

    // Launch this activity from another activity...
    public static void start(Context context, String authorId, String infoId, int podType, int from) {
        // The extra keys here are the ones onCreate reads back; changing one needs the matching
        // change there.
        Intent it = new Intent(context, RecordVideoActivity.class);
        it.putExtra("info_id", infoId);
        it.putExtra("pod_type", podType);
        it.putExtra("authorId", authorId);
        it.putExtra("from", from);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // 修改状态栏颜色
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw behind the status bar, which is then painted black; only on
            // Lollipop and later because setStatusBarColor is missing below that.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.BLACK);
        }
        initViews();

        // The permission result is discarded by ignoreFlag, so recording later proceeds whether or
        // not the permissions were granted.
        RxPermissions.getInstance(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                .subscribe(RecordVideoActivity::ignoreFlag);

        recordHandler = new RecordTimerHandler(this);
        // MSG_INIT is posted a second after creation; onResume posts it again only after a pause.
        recordHandler.sendEmptyMessageDelayed(MSG_INIT, 1000);
        infoId = getIntent().getStringExtra("info_id");
        authorId = getIntent().getStringExtra("authorId");
        // Defaults when the caller sent no extra: from is 1 and pod_type is 3.
        fromType = getIntent().getIntExtra("from", 1);
        podType = getIntent().getIntExtra("pod_type", 3);
    }

    /**
     * 权限请求结果不做处理
     *
     * @param ignoreFlag 任何flag
     */
    private static void ignoreFlag(final Boolean ignoreFlag) {
    }

    private void initViews() {
        seekBarInfos = new ArrayList<SeekBarInfoObj>();
        recordTime.setText("0秒");
        play.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        sView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        sView.getHolder().setKeepScreenOn(true);

        // All recording starts and stops go through this touch listener rather than a click
        // listener.
        record.setOnTouchListener(this::onRecordTouch);
    }

    /**
     * Press and release act only while recordedSeconds is under 30. A release with segmentProgress
     * of 0 or 1 does not stop the recording; it sets segmentTooShort and disables the button.
     * Returning false leaves the event to the button's own handling.
     */
    private boolean onRecordTouch(View v, MotionEvent m) {
        if (recordedSeconds < MAX_DURATION_SECONDS) {
            if (m.getAction() == MotionEvent.ACTION_DOWN) {
                touchHeld = true;
                toggleRecording();
            } else if (m.getAction() == MotionEvent.ACTION_UP) {
                if (touchHeld) {
                    touchHeld = false;

                    if (segmentProgress > 1) {
                        toggleRecording();
                    } else {
                        segmentTooShort = true;
                        record.setEnabled(false);
                    }
                }
            }
        }
        return false;
    }

    public void clickDelete(View v) {
        // Delete works only between segments, not while recording or during playback.
        if (recordState != STATE_PLAYING) {
            return;
        }
        if (segmentFiles.size() > 0) {
            deleteSegment();
        }
    }

    public void toggleRecording() {
        // Clears any pending delete highlight and opens or closes a bar before the state switch,
        // so each start and each stop moves the segment strip in step with the recorder. From
        // STATE_IDLE the start is posted after 100 ms; from STATE_PLAYING it is posted after 1000
        // ms and the play and delete buttons are greyed out first.
        clearSegmentSelection();
        toggleSegment();
        switch (recordState) {
            case STATE_IDLE:
                record.setText("");
                change.setVisibility(View.GONE);
                startRecording();
                recordState = STATE_BACK_CAMERA;
                recordHandler.sendEmptyMessageDelayed(MSG_START_RECORD, 100);
                break;
            case STATE_BACK_CAMERA:
                stopRecording();
                break;
            case STATE_PLAYING:
                change.setVisibility(View.GONE);
                record.setText("");
                play.setEnabled(false);
                delete.setEnabled(false);
                play.setImageResource(R.drawable.tf_media_play_gray);
                delete.setImageResource(R.drawable.tf_media_delete_gray);
                recordState = STATE_BACK_CAMERA;
                startRecording();
                recordHandler.sendEmptyMessageDelayed(MSG_START_RECORD, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Moves to STATE_PLAYING, finishes the segment file, then drops every pending recordHandler
     * message so no timed step from the recording runs afterward.
     */
    final void stopRecording() {
        record.setText("按住录");
        play.setEnabled(true);
        delete.setEnabled(true);
        play.setImageResource(R.drawable.tf_media_play);
        delete.setImageResource(R.drawable.tf_media_delete);
        play.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        recordState = STATE_PLAYING;

        finishRecordingSegment();
        recordHandler.removeCallbacksAndMessages(null);
    }

    public void clickChange(View v) {
        // Switches cameras by reopening the preview; the new value also applies to the next
        // startRecording.
        useFrontCamera = !useFrontCamera;
        startPreview();
    }

    public void clickPlay(View v) {
        // Tapping play while startPlayback's player is running (STATE_RECORDING) stops it;
        // otherwise it posts MSG_PLAY_TICK, and only if at least one segment exists.
        switch (recordState) {
            case STATE_RECORDING:
                stopPlayback();
                break;
            default:
                if (segmentFiles.size() > 0) {
                    recordHandler.sendEmptyMessage(MSG_PLAY_TICK);
                }
                break;
        }
    }

    /**
     * destroy all the camera etc resources
     */
    private void releaseRecorder() {
        // MediaRecorder.stop throws a RuntimeException when no data was recorded, so it is caught
        // separately to let release still run. Both fields are nulled so a second call is
        // harmless.
        try {
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    System.out.println(e.toString());
                }
                mediaRecorder.release();
                mediaRecorder = null;
            }
            if (camera != null) {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    final void startPreview() {

        try {
            // A camera can be held by only one client, so the recorder and any open camera are
            // released before opening again.
            releaseRecorder();
            if (useFrontCamera) {
                camera = Camera.open(0);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    camera.lock();
                }
            } else {
                camera = Camera.open(1);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    camera.lock();
                }
            }
            Camera.Parameters params = camera.getParameters();
            Camera.Size s = params.getPreviewSize();
            System.out.println("pre:" + s.width + "&&&" + s.height);
            // Runs once per activity. Example: a 1920x1080 preview gives 1.78, above 1.4, so the
            // surface gets 16dp side margins; 640x480 gives 1.33 and gets a 60dp bottom margin
            // instead.
            if (layoutPending) {
                double hwridth = s.width / (s.height * 1.0) ;
                if (hwridth > 1.4) {
                    RelativeLayout.LayoutParams on = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    on.setMargins(DensityUtil.dpToPx(getResources(), 16), 0, DensityUtil.dpToPx(getResources(), 16), 0);
                    sView.setLayoutParams(on);
                } else {
                    RelativeLayout.LayoutParams on = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    on.setMargins(0, 0, 0, DensityUtil.dpToPx(RecordVideoActivity.this.getResources(), 60));
                    sView.setLayoutParams(on);
                }
                layoutPending = false;
            }
            camera.setPreviewDisplay(sView.getHolder());
            camera.startPreview();

        } catch (Exception e) {
            // Any failure, including a camera that will not open, is only printed, leaving the
            // preview stopped.
            System.out.println(e.toString());
        }
    }

    public void clickCancel(View v) {
        showCancelDialog();
    }


    private void showCancelDialog() {
        TFDialog tipDlg = TFDialog.newInstance();
        tipDlg.setTitle("提示");
        tipDlg.setMessage("是否继续录制？");
        // Continue only dismisses the dialog; give up also finishes the activity.
        tipDlg.setPositiveButton("继续", view -> tipDlg.dismiss());
        tipDlg.setNegativeButton("放弃", view -> {
            tipDlg.dismiss();
            finish();
        });
        tipDlg.show(getSupportFragmentManager(), "");
    }

    private void showWifiWarning(final View v) {
        TFDialog tipDlg = TFDialog.newInstance();
        tipDlg.setTitle("提示");
        tipDlg.setMessage("当前处于非Wi-Fi环境下，继续上传会消耗较多流量。是否继续上传？");
        // The original view is passed through so finishVideo sees the same argument as the direct
        // path in clickComplete.
        tipDlg.setPositiveButton("继续上传", view -> {
            tipDlg.dismiss();
            finishVideo(v);
        });
        tipDlg.setNegativeButton("取消上传", view -> tipDlg.dismiss());
        tipDlg.show(getSupportFragmentManager(), "");
    }

    public void clickComplete(View v) {
        // When NetworkUtil reports type 0 the user confirms before finishVideo; any other type
        // goes straight through.
        if (NetworkUtil.getNetworkType(this) == 0) { // 非wifi环境下，显示提示框
            showWifiWarning(v);
        } else {
            finishVideo(v);
        }
    }

    private void finishVideo(final View v) {
        // Runs with at least one segment, or with a null view regardless of segments. The recorder
        // and camera are freed before MSG_MERGE_DONE is sent, and the result record points at
        // video.mp4 and shoot.jpg in videoDirectory with recordedSeconds as its length.
        if (segmentFiles.size() > 0 || v == null) {
            releaseRecorder();
            recordHandler.sendEmptyMessage(MSG_MERGE_DONE);
            mediaInfo = new MediaInfoObj(
                    videoDirectory + VIDEO_FILE_NAME, recordedSeconds,
                    System.currentTimeMillis());
            mediaInfo.setAuthorId(authorId);
            mediaInfo.setFrom(fromType);
            mediaInfo.setPodTYpe(podType);
            mediaInfo.setInfo_id(infoId);
            mediaInfo.setState(1);
            mediaInfo.setMediaType(1);
            mediaInfo.setIamgePath(videoDirectory + SHOOT_FILE_NAME);
        } else {
            Toast.makeText(this, "当前没有任何录音", Toast.LENGTH_SHORT).show();
        }
    }

    private void startRecording() {

        releaseRecorder();

        System.out.println("录制");

        try {
            // Each segment gets a new file named by the current time in milliseconds, for example
            // 1700000000000.mp4. It joins segmentFiles before the recorder is set up, so a segment
            // whose setup later throws still stays in the list.
            videoFile = new File(videoDirectory
                    + System.currentTimeMillis() + ".mp4");
            segmentFiles.add(videoFile);
            if (!videoFile.exists()) {
                if (!videoFile.getParentFile().exists())
                    videoFile.getParentFile().mkdirs();
                videoFile.createNewFile();
            }

            mediaRecorder = new MediaRecorder();

            if (useFrontCamera) {
                camera = Camera.open(0);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    mediaRecorder.setOrientationHint(90);
                    // MediaRecorder needs the camera unlocked before setCamera. The orientation
                    // hint is 90 for camera 0 and 270 for camera 1.
                    camera.unlock();
                    mediaRecorder.setCamera(camera);
                }
            } else {
                camera = Camera.open(1);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    mediaRecorder.setOrientationHint(270);
                    camera.unlock();
                    mediaRecorder.setCamera(camera);
                }
            }

            mediaRecorder.reset();
            mediaRecorder
                    .setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder
                    .setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder
                    .setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            // Only the frame rate and bit rate come from the high-quality profile; the size is
            // fixed at 640x480.
            CamcorderProfile profiles = CamcorderProfile
                    .get(CamcorderProfile.QUALITY_HIGH);
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setVideoFrameRate(profiles.videoFrameRate);
            mediaRecorder
                    .setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder
                    .setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncodingBitRate(44100);
            // The video bit rate is capped at 5*1024*1024 = 5,242,880: a profile rate of
            // 17,000,000 becomes 5,242,880, while 3,000,000 is kept.
            if (profiles.videoBitRate > 5 * 1024 * 1024) {
                mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            } else {
                mediaRecorder.setVideoEncodingBitRate(profiles.videoBitRate);
            }
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(sView.getHolder().getSurface());

            // prepare must follow every setter and come before start; any exception in this
            // sequence is printed and the segment is left unrecorded.
            mediaRecorder.prepare();

            mediaRecorder.start();
        } catch (Exception e) {
            System.out.println(e.toString());

        }

    }

    /**
     * Ends the segment file, then restarts the preview so the camera is shown again between
     * segments.
     */
    private void finishRecordingSegment() {

        if (mediaRecorder != null) {
            try {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startPreview();
    }

    private void deleteLastFile() {
        if (segmentFiles.size() > 0) {
            // Deletes the newest segment from disk and from the list; when none remain the camera
            // switch button is shown again.
            segmentFiles.get(segmentFiles.size() - 1).delete();
            segmentFiles.remove(segmentFiles.get(segmentFiles.size() - 1));
        }
        if (segmentFiles.size() == 0)//假如再重录的话，直接恢复切换照相机的图标
            change.setVisibility(View.VISIBLE);
    }

    final void startPlayback() {
        // Frees the camera first, then disables recording and delete while the player runs.
        releaseRecorder();

        delete.setEnabled(false);
        record.setEnabled(false);
        play.setImageResource(R.drawable.tf_media_stop);
        delete.setImageResource(R.drawable.tf_media_delete_gray);
        record.setBackgroundResource(R.drawable.tf_media_record_pause);
        recordTime.setVisibility(View.GONE);
        recordSeekBar.setVisibility(View.GONE);
        recordSeekbarShow.setVisibility(View.VISIBLE);
        recordSeekbarShow.setMax(recordedSeconds);

        try {
            mediaPlayer = new MediaPlayer();
            sView.getHolder().setKeepScreenOn(true);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Plays temp.mp4 from videoDirectory rather than a segment file, so that file must
            // already exist; an IOException here leaves the buttons disabled.
            mediaPlayer.setDataSource(videoDirectory + TEMP_FILE_NAME);
            mediaPlayer.setDisplay(sView.getHolder());
            mediaPlayer.prepare();
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(this::onPlaybackComplete);

            playbackPosition = 0;

            // MSG_STOP_RECORD is posted after one second, and the state is set to STATE_RECORDING
            // so the next play tap calls stopPlayback.
            recordHandler.sendEmptyMessageDelayed(MSG_STOP_RECORD, 1000);
            recordState = STATE_RECORDING;


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the same controls and state as stopPlayback, and also shows a toast; a change to
     * one should be mirrored in the other.
     */
    private void onPlaybackComplete(final MediaPlayer m) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        Toast.makeText(this, "播放完成", Toast.LENGTH_SHORT).show();
        recordHandler.removeCallbacksAndMessages(null);
        delete.setEnabled(true);
        play.setEnabled(true);
        record.setEnabled(true);
        play.setImageResource(R.drawable.tf_media_play);
        delete.setImageResource(R.drawable.tf_media_delete);
        record.setBackgroundResource(R.drawable.tf_media_record);
        recordTime.setVisibility(View.VISIBLE);
        recordSeekBar.setVisibility(View.VISIBLE);
        recordSeekbarShow.setProgress(0);
        recordSeekbarShow.setVisibility(View.GONE);
        recordState = STATE_PLAYING;
        startPreview();
    }

    private void stopPlayback() {

        // Does nothing when no player exists; otherwise it drops pending handler messages and
        // returns to STATE_PLAYING with the preview running.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            recordHandler.removeCallbacksAndMessages(null);
            delete.setEnabled(true);
            play.setEnabled(true);
            record.setEnabled(true);
            play.setImageResource(R.drawable.tf_media_play);
            delete.setImageResource(R.drawable.tf_media_delete);
            record.setBackgroundResource(R.drawable.tf_media_record);
            recordTime.setVisibility(View.VISIBLE);
            recordSeekBar.setVisibility(View.VISIBLE);
            recordSeekbarShow.setProgress(0);
            recordSeekbarShow.setVisibility(View.GONE);
            recordState = STATE_PLAYING;
            startPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseRecorder already nulls camera, so the camera check below applies only if a camera
        // is open again by then.
        releaseRecorder();

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (camera != null) {
            camera.release();
        }
    }


    /**
     * Joins the files in list order: each is parsed with MovieCreator, tracks with handler "soun"
     * are appended into one audio track and those with "vide" into one video track, and the result
     * is written to outputName. Afterward it posts MSG_PLAY_START, or when returnFrame is true it
     * makes a thumbnail from video.mp4. Any exception returns false.
     */
    private boolean mergeVideos(List<File> l, String outputName,
                                boolean returnFrame) {


        Toast.makeText(this, "正在处理视频", Toast.LENGTH_SHORT).show();

        try {
            Movie[] sources = new Movie[l.size()];
            for (int i = 0; i < l.size(); i++) {
                sources[i] = MovieCreator
                        .build(l.get(i).getAbsolutePath());
            }
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();

            for (Movie m : sources) {
                for (Track t : m.getTracks()) {
                    if (t.getHandler().equals("soun")) {
                        audioTracks.add(t);
                    }
                    if (t.getHandler().equals("vide")) {
                        videoTracks.add(t);
                    }
                }
            }

            Movie result = new Movie();
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks
                        .toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks
                        .toArray(new Track[videoTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(result);

            FileOutputStream fos = new FileOutputStream(new File(outputName));
            out.writeContainer(fos.getChannel());

            fos.close();
            if (!returnFrame) {
                recordHandler.sendEmptyMessage(MSG_PLAY_START);
            } else {
                createThumbnail(videoDirectory + VIDEO_FILE_NAME, 360, 640,
                        MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void toggleSegment() {
        // Called once per start and once per stop. A stop stores segmentProgress as the last bar's
        // length and resets it to 0; a start adds a full one-step bar placed after the earlier
        // bars.
        if (!segmentStarted) {
            if (seekBarInfos.size() <= 0) {
                return;
            }
            seekBarInfos.get(seekBarInfos.size() - 1).setLength(
                    segmentProgress);
            segmentProgress = 0;
        } else {
            SeekBarInfoObj seekBarInfoResult = new SeekBarInfoObj();

            SeekBar seekBar = new SeekBar(this);
            seekBar.setThumb(null);
            seekBar.setMax(1);
            seekBar.setProgress(1);
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setProgressDrawable(this.getResources().getDrawable(
                    R.drawable.tf_seek_progress));
            // The bar is laid out before it joins seekBarInfos, so layoutSeekBar's offset counts
            // only earlier bars.
            layoutSeekBar(seekBar, segmentProgress);
            seekBarInfoResult.setSeekBar(seekBar);
            recordSeekBar.addView(seekBar, seekBarInfos.size());
            seekBarInfos.add(seekBarInfoResult);
        }
        segmentStarted = !segmentStarted;
    }

    public void clearSegmentSelection() {
        // Undoes the red highlight set by the first delete press, so a pending delete is cancelled
        // once recording restarts.
        if (seekBarInfos.size() > 0) {
            if (deleteConfirmed) {
                deleteConfirmed = false;
                seekBarInfos
                        .get(seekBarInfos.size() - 1)
                        .getSeekBar()
                        .setProgressDrawable(
                                this.getResources().getDrawable(
                                        R.drawable.tf_seek_progress));
            }
        }
    }

    public void deleteSegment() {
        if (seekBarInfos.size() > 0) {
            // The second press subtracts the bar's length from recordedSeconds, removes the bar
            // view and its info at the same index, and deletes the file. The toggle below then
            // leaves deleteConfirmed false again.
            if (deleteConfirmed) {
                recordedSeconds -= seekBarInfos.get(seekBarInfos.size() - 1)
                        .getLength();
                recordSeekBar.removeViewAt(seekBarInfos.size() - 1);
                seekBarInfos.remove(seekBarInfos.size() - 1);
                deleteLastFile();
                recordTime.setText(recordedSeconds + "秒");
                if (segmentFiles.size() <= 0) {
                    play.setVisibility(View.INVISIBLE);
                    delete.setVisibility(View.INVISIBLE);
                }
            } else {
                Toast.makeText(this, "再按一次删除可删除此段视频",
                        Toast.LENGTH_SHORT).show();
                seekBarInfos
                        .get(seekBarInfos.size() - 1)
                        .getSeekBar()
                        .setProgressDrawable(
                                this.getResources().getDrawable(
                                        R.drawable.tf_seek_progress_delete));
            }
            deleteConfirmed = !deleteConfirmed;
        }
    }


    /**
     * Each second is screenWidth/30 pixels, truncated. Example: width 1080 gives 36 px, so a
     * 5-second bar is 180 px wide; with earlier bars of 5 and 3 seconds the offset is 8*36 = 288
     * plus 10 px for each gap, (2-1)*10, giving 298.
     */
    private void layoutSeekBar(SeekBar sb, int length) {
        FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(
                (screenWidth / MAX_DURATION_SECONDS) * length,
                FrameLayout.LayoutParams.MATCH_PARENT);
        int offset = (screenWidth / MAX_DURATION_SECONDS)
                * totalSegmentLength();
        if (offset > 0) {
            offset += (seekBarInfos.size() - 1) * 10;
        }
        rp.setMargins(
                offset,
                0, 0, 0);
        sb.setLayoutParams(rp);
    }

    private int totalSegmentLength() {
        int sumLength = 0;
        for (SeekBarInfoObj info : seekBarInfos) {
            sumLength += info.getLength();
        }
        return sumLength;
    }


    @Bind(R.id.record_seekbar_show)
    SeekBar recordSeekbarShow;
    private Bitmap createThumbnail(String filepath, int width, int height, int kind) {
        // extractThumbnail crops the frame to 360x640 and recycles the source bitmap because of
        // OPTIONS_RECYCLE_INPUT.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filepath, kind);
        Bitmap resultBitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        saveThumbnail(resultBitmap);
        return resultBitmap;
    }

    public void saveThumbnail(Bitmap mBitmap) {
        // The file is overwritten on each call; MSG_SAVE_THUMB is sent after the stream is closed,
        // including when writing failed.
        File picPic = new File(videoDirectory + SHOOT_FILE_NAME);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(picPic);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        recordHandler.sendEmptyMessage(MSG_SAVE_THUMB);

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog as cancel.
        clickCancel(null);
    }


    /**
     * 获取当前屏幕的尺寸
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Refreshed on each focus change; layoutSeekBar reads screenWidth for its bar sizes.
        screenWidth = DensityUtil.getScreenWidth(this);
        screenHeight = DensityUtil.getScreenHeight(this);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        resumePending = true;
        // A segment still being recorded ends here as if the button had been released.
        if (recordState == STATE_BACK_CAMERA) {
            toggleRecording();
            // Clears the too-short flag the forced stop might leave, and releases the camera so
            // other apps can open it while paused.
            segmentTooShort = false;
        }
        releaseRecorder();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (resumePending) {
            // Reinitialises a second after returning from a pause, matching the delay used in
            // onCreate.
            recordHandler.sendEmptyMessageDelayed(MSG_INIT, 1000);
            resumePending = false;
        }
        super.onResume();
    }


}
