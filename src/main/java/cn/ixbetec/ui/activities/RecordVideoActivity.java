/*
 * Records a short video from the camera in press-and-hold segments totalling at most 30 seconds,
 * draws each segment as a bar in a strip, lets the user play back or delete the last segment, then
 * joins the segment files with mp4parser and passes the result on. A RecordHandler on the main
 * thread drives the timing: message 0 starts preview, 1 ticks recording each second, 2 ticks
 * playback, 4 starts playback, and 6 and 7 merge segments to a temporary or final file.
 * recordState moves from 0 to 1 and then between 1, 4 and 3. toggleRecording and commitSegment
 * work as a pair, so each start opens a bar and each stop closes it. Finishing writes video.mp4
 * and the cover shoot.jpg. saveThumbnail then either uploads both to OSS and submits the resource
 * (book type 21) or opens PodActivity with the pending media.
 */
package cn.ixbetec.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.NetworkUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.core.listener.CameraFocusManager;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.event.model.VideoRecordedEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.MediaInfoObj;
import cn.ixbetec.support.api.models.ResourceObj;
import cn.ixbetec.support.api.models.SeekBarInfoObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Owns the camera, recorder and player as fields. releaseCamera frees the recorder and camera
 * together, so each path that reopens the camera calls it first.
 */
public class RecordVideoActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.record)
    Button record;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.sView)
    SurfaceView sView;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.record_seekbar)
    FrameLayout recordSeekBar;
    @BindView(R.id.change)
    ImageView change;
    @BindView(R.id.record_seekbar_show)
    SeekBar recordSeekbarShow;
    /**
     * When true, startPreview and startRecording open CAMERA_FACING_BACK, and when false
     * CAMERA_FACING_FRONT. clickChange flips it and restarts preview.
     */
    boolean frontCamera = false;
    /**
     * File of the segment being recorded now; it is also appended to videoFiles.
     */
    File videoFile;
    MediaRecorder mediaRecorder;
    Camera camera;
    /**
     * Only 0, 1, 3 and 4 are assigned in this class. Touch, delete and play handlers check it to
     * decide what a tap means.
     */
    int recordState;// 0未录制 、1录制中、3播放中、4暂停录制
    MediaPlayer mediaPlayer;
    /**
     * Sum of one-second ticks across all kept segments. deleteLastSegment subtracts a removed
     * segment's length, and 30 blocks further touches.
     */
    int recordedSeconds;//已经录制的秒数
    /**
     * Seconds since playback started. It is reset in startPlayback and shown on recordSeekbarShow,
     * whose max is recordedSeconds.
     */
    int playedSeconds;
    private CameraFocusManager focusManager;
    private RecordHandler handler;

    private int podType;
    private String infoId;
    public int bookType;
    private int fromSource;
    public int bookRight;

    private BookObj bookInfo;

    /**
     * Holds the activity weakly, so delayed messages still queued after the activity is gone find
     * null and return without touching views.
     */
    static class RecordHandler extends Handler {
        private WeakReference<RecordVideoActivity> activityRef;

        public RecordHandler(RecordVideoActivity activity) {
            activityRef = new WeakReference<RecordVideoActivity>(activity);
        }

        @Override public void handleMessage(Message msg) {
            RecordVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                // First preview, and preview after onResume; the record button is enabled only
                // once preview has been attempted.
                case 0:
                    activity.startPreview();
                    activity.record.setEnabled(true);
                    break;
                // Recording tick. The first tick comes 100 ms after a fresh start or 1000 ms after
                // a resume, then repeats each second. When recordedSeconds is 29, the tick grows
                // the bar and shows 30秒, and the following tick hits the cap.
                case 1:
                    if (activity.recordedSeconds >= 30) {
                        Toast.makeText(activity, "视频时长不能超过30秒", Toast.LENGTH_SHORT).show();
                        // The open segment is closed here directly, because finishRecording does
                        // not call commitSegment; without this the last bar would keep its running
                        // length unsaved.
                        activity.commitSegment();
                        activity.finishRecording();
                    } else {
                        activity.segmentLength++;
                        activity.layoutSegment(activity.segments.get(activity.segments.size() - 1).getSeekBar(), activity.segmentLength);
                        activity.recordedSeconds++;
                        activity.recordTime.setText(activity.recordedSeconds + "秒");
                        // Set when the finger lifted after at most one tick. Stopping waits for
                        // this tick so the segment has at least one tick of length.
                        if (activity.stopAfterSegment) {
                            activity.toggleRecording();// 结束录制
                            activity.stopAfterSegment = false;
                            activity.record.setEnabled(true);
                        } else {
                            activity.record.setEnabled(true);
                            // Re-arms the next tick. finishRecording removes all messages, which
                            // is what ends the chain.
                            activity.handler.sendEmptyMessageDelayed(1, 1000L);
                        }
                    }
                    break;
                // Playback tick, re-armed each second until playback stops and clears the queue.
                case 2:
                    activity.playedSeconds++;
                    activity.recordSeekbarShow.setProgress(activity.playedSeconds);
                    activity.handler.sendEmptyMessageDelayed(2, 1000L);
                    break;
                case 4:
                    activity.startPlayback();
                    break;
                // Opens PodActivity with the saved media and closes this screen.
                case 5:
                    PodActivity.startPodWithMedia(activity, activity.pendingMedia);
                    activity.finish();
                    break;
                // Merges the segments into temp.mp4 for preview; mergeVideos then sends message 4
                // to start playback.
                case 6:
                    activity.mergeVideos(activity.videoFiles, activity.videoDir + "temp.mp4", false);
                    break;
                // Merges the segments into the final video.mp4; mergeVideos then writes the cover
                // and continues in saveThumbnail.
                case 7:
                    // 合并视频，生成视频封面
                    activity.mergeVideos(activity.videoFiles, activity.videoDir + "video.mp4", true);
                    break;
            }
        }
    }

    TFUploadFile mediaUploadFile;
    TFUploadFile imageUploadFile;

    private String childId;
    private String authorId;

    /**
     * One file per segment in recording order. Its indices line up with segments and with the bars
     * in recordSeekBar.
     */
    private List<File> videoFiles = new ArrayList<>();

    /**
     * Ends with a slash, so file names are appended directly.
     */
    public final String videoDir = CacheFileUtil.getRootPath() + "/ixbetec/video/";

    /**
     * Two-tap delete: the first tap highlights the last bar and the second removes it. Any new
     * recording clears the highlight.
     */
    private boolean deletePending = false;
    /**
     * Flipped by every commitSegment call. True means the next commit creates a new bar; false
     * means it stores segmentLength into the open one.
     */
    private boolean startNewSegment = true;
    /**当前画面停留的时候，画面所占的长度**/
    private int segmentLength = 0;
    /**
     * Created in setupRecordViews, which must run before any touch or tick reads it.
     */
    private List<SeekBarInfoObj> segments;
    private boolean stopAfterSegment = false;
    /**
     * Lets ACTION_UP act only after a matching ACTION_DOWN that started recording.
     */
    private boolean touchHeld = false;
    /**
     * Set in onPause so onResume knows the camera was released and preview must be reopened.
     */
    private boolean pausedByLifecycle = false;
    /**
     * The surface layout is set from the preview aspect ratio once; later camera switches keep it.
     */
    private boolean previewLayoutPending = true;
    /**
     * Handshake between the video and cover upload callbacks. The first to succeed sets it and the
     * second calls submitResource, so the submit waits for both keys.
     */
    private boolean imageUploaded = false;
    /**
     * Updated on each window focus change. It stays 0 before the first focus, which makes bars
     * zero-width.
     */
    private int screenWidth;

    /**
     * Copy of podType sent as podType in requestPodInfo.
     */
    public int podTypeValue = 0;

    /**
     * 保存拍摄的媒体
     */
    MediaInfoObj pendingMedia;

    //资源key
    private String videoResourceKey;
    //封面key
    private String videoImageKey;
    /**
     * 当前资源
     */
    private MediaInfoObj currentMedia;
    /**
     * Created in saveThumbnail and dismissed by the upload and pod-info callbacks.
     */
    public TFProgressDialog progressDialog;

    /**
     * Last upload percentage written by the progress callback.
     */
    private String uploadProgressText;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // On Lollipop and later, content is laid out behind the status bar, and the bar is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.BLACK);
        }

        setupRecordViews();
        handler = new RecordHandler(this);
        // Preview opens from message 0 one second later, which also enables the record button.
        handler.sendEmptyMessageDelayed(0, 1000L);
        infoId = getIntent().getStringExtra("info_id");
        authorId = getIntent().getStringExtra("authorId");
        // Missing extras default to from 1, pod_type 3, book_type 0 and right 0.
        fromSource = getIntent().getIntExtra("from", 1);
        podType = getIntent().getIntExtra("pod_type", 3);
        bookType = getIntent().getIntExtra("book_type", 0);
        bookRight = getIntent().getIntExtra("right", 0);

        podTypeValue = podType;

        // 获取相机、麦克风权限，写入权限
        new AlertDialog.Builder(this).setMessage("时光流影需要赋予相机，录制音频，写入存储的权限，才能正常拍摄视频哦。").setPositiveButton("确定", (dialogInterface, i) -> {
                // Requests the three permissions after the user confirms. The negative button only
                // closes the dialog.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA).subscribe(granted -> {
                });
            }).setNegativeButton("取消", (dialogInterface, i) -> {
        }).create().show();
    }

    // 从暂停恢复时重新开启预览
    @Override protected void onResume() {
        // onPause released the camera, so preview is reopened one second later through message 0.
        if (pausedByLifecycle) {
            handler.sendEmptyMessageDelayed(0, 1000L);
            pausedByLifecycle = false;
        }
        super.onResume();
    }

    @Override protected void onPause() {
        // Marks that the camera is about to be released, for onResume.
        pausedByLifecycle = true;

        // A segment still being recorded ends here as if the button had been released, so its
        // bar, the seconds and the state match the file the recorder closes below.
        if (recordState == 1) {
            toggleRecording();
            stopAfterSegment = false;
        }

        // Frees the recorder and camera while in the background.
        releaseCamera();
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops any recorder and frees the camera before the player is torn down.
        releaseCamera();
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

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        // Refreshes the width used for bar geometry in layoutSegment.
        screenWidth = DisplayUtils.getScreenWidth(this);
        DisplayUtils.measureScreen(this);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 移除地址=最后一段视频
     */
    private void removeLastVideoFile() {
        if (videoFiles.size() > 0) {
            videoFiles.get(videoFiles.size() - 1).delete();
            videoFiles.remove(videoFiles.get(videoFiles.size() - 1));
        }
        if (videoFiles.size() == 0) {
            change.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back does not leave at once; it opens the keep or abandon dialog.
     */
    @Override public void onBackPressed() {
        clickCancel(null);
    }

    /**
     * Sums the lengths that commitSegment stored. layoutSegment uses it to place the next bar
     * after all earlier ones.
     */
    private int totalSegmentLength() {
        int totalLength = 0;
        for (SeekBarInfoObj segment : segments) {
            totalLength += segment.getLength();
        }
        return totalLength;
    }

    /**
     * 处理媒体—>上传
     */
    private void handlePendingMedia() {
        currentMedia = pendingMedia;
        switch (currentMedia.getMediaType()) {
            case 0:
                if (currentMedia.getState() == 1) {
                    handler.sendEmptyMessage(6);
                }
                break;
            case 1:
                if (currentMedia.getState() == 1) {
                    uploadMedia(currentMedia.getFilePath(), currentMedia.getMediaType());
                    if (currentMedia.getMediaType() == 1) {
                        uploadImage(currentMedia.getIamgePath());
                    }
                }
                break;
        }
    }

    //上传封面
    private void uploadImage(String iamgePath) {
        imageUploadFile = new TFUploadFile(iamgePath, "image");
        OssUploader.getInstance(getApplicationContext()).upload(imageUploadFile.getObjectKey(), imageUploadFile.getFilePath(),
            new OSSProgressCallback<PutObjectRequest>() {
                @Override public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    videoImageKey = imageUploadFile.getObjectKey();
                    if (imageUploaded) {
                        submitResource();
                    } else {
                        imageUploaded = true;
                    }
                }

                @Override public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                }
            });
    }

    /**
     * 开始预览
     */
    private void startPreview() {
        // Camera.open throws if the camera is still held, so any recorder and camera are freed
        // first.
        try {
            releaseCamera();
            String model = Build.MODEL;
            String deviceBrand = Build.DISPLAY;
            // frontCamera true selects the back-facing camera, and false the front-facing one.
            if (frontCamera) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    camera.lock();
                }
            } else {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                if (camera != null) {
                    // One specific model and display build gets a 270-degree front preview
                    // rotation; all others get 90.
                    if (model.equals("MI 5") && deviceBrand.equals("NRD90M")) {
                        camera.setDisplayOrientation(270);
                    } else {
                        camera.setDisplayOrientation(90);
                    }
                    camera.lock();
                }
            }

            Camera.Parameters params = camera.getParameters();
            Camera.Size mCameraSize = params.getPreviewSize();
            // 获取的系统自带预览大小
            System.out.println("pre:" + mCameraSize.width + "&&&" + mCameraSize.height);

            // Runs once. A 1280x720 preview gives a ratio of about 1.78, which is over 1.4, so the
            // surface gets 16dp side margins. A 640x480 preview gives 1.33 and gets a 60dp bottom
            // margin instead.
            if (previewLayoutPending) {
                double rate = (double)mCameraSize.width / ((double)mCameraSize.height * 1.0);
                if (rate > 1.4) {
                    final RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(DisplayUtils.dp2px(getResources(), 16F), 0,
                        DisplayUtils.dp2px(getResources(), 16F), 0);
                    sView.setLayoutParams(lp);
                } else {
                    final RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, 0, DisplayUtils.dp2px(getResources(), 60f));
                    sView.setLayoutParams(lp);
                }
                previewLayoutPending = false;
            }
            params.setFocusMode("continuous-video");
            // Any failure here, including a camera that did not open, is printed and leaves
            // preview off.
            camera.setPreviewDisplay(sView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * 停止pre、录制、并且开始预览
     */
    private void stopRecorderAndPreview() {
        // MediaRecorder.stop throws RuntimeException when no valid data was recorded. It is caught
        // so release still runs and the field is cleared.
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

        // Reopens the camera for preview after the recorder gave it up.
        startPreview();
    }

    private void startRecording() {
        // The preview camera is released and reopened below so it can be unlocked and handed to
        // the recorder.
        releaseCamera();
        System.out.println("录制");
        /**每次每次录制短视频，生成按照时间戳生成新的视频地址，存视频文件数组***/
        try {
            // Each segment gets a new file named by millisecond timestamp. It is listed in
            // videoFiles before the recorder is set up.
            videoFile = new File(videoDir + System.currentTimeMillis() + ".mp4");
            videoFiles.add(videoFile);
            if (!videoFile.exists()) {
                if (!videoFile.getParentFile().exists()) {
                    videoFile.getParentFile().mkdirs();
                }
                videoFile.createNewFile();
            }

            mediaRecorder = new MediaRecorder();
            if (frontCamera) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    // The orientation hint is stored in the output so it plays upright: 90 for the
                    // back camera and 270 for the front.
                    mediaRecorder.setOrientationHint(90);
                    // Unlocking lets MediaRecorder take the camera for this session.
                    camera.unlock();
                    mediaRecorder.setCamera(camera);
                }
            } else {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    mediaRecorder.setOrientationHint(270);
                    camera.unlock();
                    mediaRecorder.setCamera(camera);
                }
            }

            mediaRecorder.reset();

            // 这两项需要放在setOutputFormat之前
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            CamcorderProfile cpHigh = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);

            // Fixed 640x480 output, with the frame rate taken from the device's high-quality
            // profile.
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setVideoFrameRate(cpHigh.videoFrameRate);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // AAC at 44100 bits per second.
            mediaRecorder.setAudioEncodingBitRate(44100);
            // Caps video bit rate at 5*1024*1024 = 5,242,880 bps. A profile of 12,000,000 is
            // capped, while 3,000,000 is used as is.
            if (cpHigh.videoBitRate > 5 * 1024 * 1024) {
                mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            } else {
                mediaRecorder.setVideoEncodingBitRate(cpHigh.videoBitRate);
            }

            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            // Recording draws to the same surface as preview.
            mediaRecorder.setPreviewDisplay(sView.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // The focus manager may trigger focusWithDelay while the activity is visible. It is
        // started and stopped with onStart and onStop.
        if (focusManager != null) {
            focusManager.start();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        if (focusManager != null) {
            focusManager.stop();
        }
    }

    private void releaseCamera() {
        try {
            // Stops and frees the recorder before the camera it uses. A stop failure is caught so
            // release still happens, and calling it with both fields null does nothing.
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

    //录制视频后，上传资源
    public void submitResource() {

        // Waits for the resource key; for video it also waits for the cover key. Both upload
        // callbacks call this, and the first call returns early.
        if (TextUtils.isEmpty(videoResourceKey)) {
            return;
        }
        if (currentMedia.getMediaType() == 1
            && TextUtils.isEmpty(videoImageKey)) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("resourceKey", videoResourceKey);//上传后的资源
        if (currentMedia.getMediaType() == 1) {
            map.put("resourceImgKey", videoImageKey);
        }

        // resourceType is 0 for audio or 1 for video, matching getMediaType.
        map.put("resourceType", currentMedia.getMediaType() + "");
        map.put("bookId", currentMedia.getInfo_id());
        // The pod type is mapped to a book type for the server.
        map.put("type", BookTypeUtil.podTypeToBookType(currentMedia.getPodTYpe()) + "");
        map.put("right", bookRight + "");
        addSubscription(apiService.uploadResource(map).compose(SchedulerTransformers.io()).subscribe(baseResponse -> {
            if (baseResponse != null) {
                progressDialog.dismiss();
                ResourceObj resourceObj = new ResourceObj();
                resourceObj.setResourceType(currentMedia.getMediaType());
                resourceObj.setResourceKey("http://media.example/" + videoResourceKey);
                if (currentMedia.getMediaType() == 1) {
                    resourceObj.setResourceImgKey("http://media.example/" + videoImageKey);
                }
                // Upload time is in seconds since the epoch.
                resourceObj.setUploadTime(System.currentTimeMillis() / 1000);
                // Posts the new resource to subscribers, then refreshes pod info, which dismisses
                // the dialog, and book info.
                EventBus.getDefault().post(new ResourceHolder(currentMedia.getInfo_id(), resourceObj));
                showMessage2(baseResponse.info);
                requestPodInfo();
                loadBookInfo();
            }
        }, throwable -> {
            progressDialog.dismiss();
            showMessage2("寄语上传失败, 请检查您的网络！");
        }));
    }

    /**
     * 媒体资源上传OSS
     *
     * @param objectKey   资源文件路径
     * @param contentType 资源类型，0 音频，1 视频
     */
    private void uploadMedia(String objectKey, int contentType) {
        switch (contentType) {
            case 0:
                mediaUploadFile = new TFUploadFile(objectKey, "voice");
                break;
            case 1:
                mediaUploadFile = new TFUploadFile(objectKey, "video");
                break;
        }
        OssUploader.getInstance(getApplicationContext()).upload(mediaUploadFile.getObjectKey(), mediaUploadFile.getFilePath(),
            new OSSProgressCallback<PutObjectRequest>() {
                @Override public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Integer percentage: 512 of 2048 bytes gives 25%.
                    uploadProgressText = ((int)((double)currentSize / ((double)totalSize * 1.0) * 100)) + "%";
                }
            }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Audio submits at once, while video joins the imageUploaded handshake with
                    // the cover upload.
                    videoResourceKey = mediaUploadFile.getObjectKey();
                    // 资源key 传递到需要保存的地方
                    if (currentMedia.getMediaType() == 0) {
                        submitResource();
                    }else if (imageUploaded) {
                        submitResource();
                    } else {
                        imageUploaded = true;
                    }
                }

                @Override public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                }
            });
    }

    public void clickCancel(View view) {
        showExitDialog();
    }

    public void clickChange(View view) {
        // Flips the camera and restarts preview with the other one.
        frontCamera = !frontCamera;
        startPreview();
    }

    public void clickComplete(View view) {
        // A network type of 0 gets a confirmation dialog warning about data use before uploading;
        // any other type uploads directly.
        if (NetworkUtils.getNetworkType(this) == 0) {
            confirmUploadOverWifi(view);
        } else {
            prepareUpload(view);
        }
    }

    private void showExitDialog() {
        final TFDialog baseDialog = TFDialog.newInstance();
        baseDialog.setTitle("提示");
        baseDialog.setMessage("是否继续录制？");
        // Continue only closes the dialog. Abandon finishes the activity and leaves the segment
        // files in videoDir.
        baseDialog.setPositiveButton("继续", view -> baseDialog.dismiss());
        baseDialog.setNegativeButton("放弃", view -> {
            baseDialog.dismiss();
            finish();
        });
        baseDialog.show(getSupportFragmentManager(), "");
    }

    private void setupRecordViews() {
        // Created before any touch or tick can use the list.
        segments = new ArrayList<>();
        recordTime.setText("0秒");
        play.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        sView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        sView.getHolder().setKeepScreenOn(true);
        focusManager = CameraFocusManager.getInstance();
        focusManager.setFocusListener(new CameraFocusManager.FocusListener() {
            @Override
            public void onFocus() {
                // Focuses at the point (width/2, width/2) whenever the focus manager fires.
                int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                focusWithDelay(new Point(screenWidth / 2, screenWidth / 2), false);
            }
        });
        // Returning false in every branch lets the button keep its own touch handling.
        record.setOnTouchListener((view, motionEvent) -> {
            // At the 30-second cap, new touches are ignored.
            if (recordedSeconds >= 30) {
                return false;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchHeld = true;
                // DOWN starts or resumes recording through toggleRecording.
                toggleRecording();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!touchHeld) {
                    return false;
                }
                touchHeld = false;
                // If more than one tick has passed, release stops now. Otherwise the stop is
                // deferred to the next tick: a release after one tick becomes a stop at two.
                if (segmentLength > 1) {
                    toggleRecording();
                } else {
                    stopAfterSegment = true;
                    record.setEnabled(false);
                }
            }
            return false;
        });
    }

    /*** 点击删除最后一段视频*/
    public void clickDelete(View view) {
        // Delete works only while paused with at least one segment.
        if (recordState != 4 || videoFiles.size() <= 0) {
            return;
        }
        deleteLastSegment();
    }

    /**
     * Called on every start and stop. A start adds a new full bar placed after the committed ones;
     * a stop saves segmentLength into the last bar and resets it.
     */
    public void commitSegment() {
        if (!startNewSegment) { // 上一次
            // With no bar to close, the flag is left unchanged.
            if (segments.size() <= 0) {
                return;
            }
            // 更新最后一段视频的长度
            segments.get(segments.size() - 1).setLength(segmentLength);
            segmentLength = 0;
        } else {
            SeekBarInfoObj segment = new SeekBarInfoObj();
            SeekBar seekBar = new SeekBar(this);
            seekBar.setThumb(null);
            // Max and progress are both 1, so the bar is always full; its width shows the
            // duration.
            seekBar.setMax(1);
            seekBar.setProgress(1);
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_record_seekbar_pre));
            layoutSegment(seekBar, segmentLength);
            segment.setSeekBar(seekBar);
            // Child index equals list index, which deleteLastSegment relies on when removing
            // views.
            recordSeekBar.addView(seekBar, segments.size());
            segments.add(segment);
        }
        startNewSegment = !startNewSegment;
    }

    /*** 切换录制状态*/
    public void toggleRecording() {
        resetSegmentHighlight();
        commitSegment();

        switch (recordState) {
            case 0:// 未录制->录制中
                record.setText("");
                change.setVisibility(View.GONE);

                startRecording();
                recordState = 1;
                // A fresh start ticks after 100 ms, so the first second is counted almost at once.
                handler.sendEmptyMessageDelayed(1, 100);
                break;
            case 1:
                finishRecording();// 针对单按
                break;
            case 4: // 暂停->录制中
                change.setVisibility(View.GONE);
                record.setText("");
                play.setEnabled(false);
                delete.setEnabled(false);
                play.setImageResource(R.drawable.icon_record_play_normal);
                delete.setImageResource(R.drawable.icon_record_delete_normal);
                recordState = 1;
                startRecording();
                // A resume ticks after a full second.
                handler.sendEmptyMessageDelayed(1, 1000L);
                break;
            default:
                break;
        }
    }

    /**
     * 重置视频片段高亮
     */
    public void resetSegmentHighlight() {
        if (segments.size() > 0 && deletePending) {
            deletePending = false;
            segments.get(segments.size() - 1)
                .getSeekBar()
                .setProgressDrawable(getResources().getDrawable(R.drawable.bg_record_seekbar_pre));
        }
    }

    /**
     * 删除最新视频片段
     */
    public void deleteLastSegment() {
        if (segments.size() <= 0) {
            return;
        }

        if (deletePending) {
            recordedSeconds -= segments.get(segments.size() - 1).getLength();
            recordSeekBar.removeViewAt(segments.size() - 1);
            segments.remove(segments.size() - 1);
            removeLastVideoFile();
            recordTime.setText(recordedSeconds + "秒");
            // With nothing left, play and delete are hidden.
            if (videoFiles.size() <= 0) {
                play.setVisibility(View.INVISIBLE);
                delete.setVisibility(View.INVISIBLE);
            }
        } else {
            Toast.makeText(this, "再按一次删除可删除此段视频", Toast.LENGTH_SHORT).show();
            segments.get(segments.size() - 1)
                .getSeekBar()
                .setProgressDrawable(getResources().getDrawable(R.drawable.bg_record_seekbar));
        }

        // Flips every call, so taps alternate between highlight and delete.
        deletePending = !deletePending;
    }

    /**
     * 获取pod相关数据
     */
    public void requestPodInfo() {
        // Without a book id there is nothing to fetch; the dialog is closed.
        if (TextUtils.isEmpty(infoId)) {
            progressDialog.dismiss();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bookId", infoId);
        params.put("podType", "" + podTypeValue);
        params.put("from", "" + fromSource);
        // childId is sent only when set.
        if(childId != null) {
            params.put("childId", childId);
        }

        addSubscription(apiService.getPodInfo(params).compose(SchedulerTransformers.io()).subscribe(podInfoResponse -> {
            progressDialog.dismiss();
            if (!podInfoResponse.success()) {
                showMessage2(podInfoResponse.info);
            }
        }, throwable -> {
            progressDialog.dismiss();
            showToast(R.string.pod_load_fail);
        }));
    }

    /**
     * 加载图书信息
     */
    public void loadBookInfo() {
        // On success, stores the book, saves its right value in preferences under the key
        // bookId_right, and for book type 21 opens the time book screen and finishes.
        apiService.getPodBookInfo(infoId, bookType + "", String.valueOf(fromSource)).compose(SchedulerTransformers.io()).subscribe(bookDetailResponse -> {
            if (bookDetailResponse.success()) {
                bookInfo = bookDetailResponse.getBookInfo();
                if(bookInfo.getResourceKey() != null) {
                    String s = bookInfo.getResourceKey().getResourceKey();
                    if(!TextUtils.isEmpty(s)) {

                    }
                }
                PreferenceUtils.putInt(bookInfo.getBookId() + "_right", bookInfo.getRight());
                if (bookInfo == null || bookInfo.getBookType() == 21) {
                    TFOTimeBookActivity.start(this, bookInfo, false, true);
                    finish();
                }
            }
        }, throwable -> {
        });
    }

    public void clickPlay(View view) {
        // When not playing, merges segments to temp.mp4; message 6 leads through mergeVideos and
        // message 4 to startPlayback. While playing, stops.
        if (recordState != 3) {
            if (videoFiles.size() > 0) {
                handler.sendEmptyMessage(6);
            }
        } else {
            stopPlayback();
        }
    }

    private void startPlayback() {
        // The camera is released because the player draws on the same surface.
        releaseCamera();
        delete.setEnabled(false);
        record.setEnabled(false);

        play.setImageResource(R.drawable.icon_record_stop);
        delete.setImageResource(R.drawable.icon_record_delete_normal);
        record.setBackgroundResource(R.drawable.icon_record_start_normal);
        recordTime.setVisibility(View.GONE);
        recordSeekBar.setVisibility(View.GONE);
        recordSeekbarShow.setVisibility(View.VISIBLE);
        // One playback tick is one second, so the bar fills at the end of the recorded time.
        recordSeekbarShow.setMax(recordedSeconds);
        //播放视频
        try {
            mediaPlayer = new MediaPlayer();
            sView.getHolder().setKeepScreenOn(true);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(videoDir + "temp.mp4");
            mediaPlayer.setDisplay(sView.getHolder());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Completion restores the paused state 4, re-enables controls and reopens preview, the
            // same as stopPlayback.
            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                Toast.makeText(this, "播放完成", Toast.LENGTH_SHORT).show();
                // Clears the playback tick along with any pending focus runnables.
                handler.removeCallbacksAndMessages(null);
                delete.setEnabled(true);
                play.setEnabled(true);
                record.setEnabled(true);

                play.setImageResource(R.drawable.icon_record_play_press);
                delete.setImageResource(R.drawable.icon_record_delete_press);
                record.setBackgroundResource(R.drawable.icon_record_start_press);
                recordTime.setVisibility(View.VISIBLE);
                recordSeekBar.setVisibility(View.VISIBLE);
                recordSeekbarShow.setProgress(0);
                recordSeekbarShow.setVisibility(View.GONE);
                recordState = 4;
                startPreview();
            });

            playedSeconds = 0;
            handler.sendEmptyMessageDelayed(2, 1000L);
            // State 3 makes the next play tap call stopPlayback.
            recordState = 3;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPlayback() {
        // Does nothing if playback already completed and cleared the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacksAndMessages(null);
            delete.setEnabled(true);
            play.setEnabled(true);
            record.setEnabled(true);

            play.setImageResource(R.drawable.icon_record_play_press);
            delete.setImageResource(R.drawable.icon_record_delete_press);
            record.setBackgroundResource(R.drawable.icon_record_start_press);
            recordTime.setVisibility(View.VISIBLE);
            recordSeekBar.setVisibility(View.VISIBLE);
            recordSeekbarShow.setProgress(0);
            recordSeekbarShow.setVisibility(View.GONE);
            recordState = 4;
            startPreview();
        }
    }

    /**
     * 完成录制
     */
    private void finishRecording() {
        // Restores the idle label and shows play and delete, which now have a segment to act on.
        record.setText("按住录");
        play.setEnabled(true);
        delete.setEnabled(true);

        play.setImageResource(R.drawable.icon_record_play_press);
        delete.setImageResource(R.drawable.icon_record_delete_press);

        play.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        // Set before the recorder stops so later taps see the paused state.
        recordState = 4;
        stopRecorderAndPreview();

        // Removes the pending tick, which ends the recording chain, and any queued focus
        // runnables.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Extra keys match those read in onCreate.
     */
    public static void launch(Context activity, String authorId, String infoId, int podType, int bookType, int from, int right) {
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("authorId", authorId);
        intent.putExtra("from", from);
        intent.putExtra("book_type", bookType);
        intent.putExtra("right", right);
        activity.startActivity(intent);
    }

    private void confirmUploadOverWifi(final View view) {
        final TFDialog baseDialog = TFDialog.newInstance();
        baseDialog.setTitle("提示");
        baseDialog.setMessage("当前处于非Wi-Fi环境下，继续上传会消耗较多流量。是否继续上传？");
        // Continue runs the same upload path as a non-zero network type.
        baseDialog.setPositiveButton("继续上传", view1 -> {
            baseDialog.dismiss();
            prepareUpload(view);
        });
        baseDialog.setNegativeButton("取消上传", view1 -> baseDialog.dismiss());
        baseDialog.show(getSupportFragmentManager(), "");
    }

    private void prepareUpload(View view) {
        // An empty segment list stops the upload only when called from a view.
        if (videoFiles.size() <= 0 && view != null) {
            Toast.makeText(this, "当前没有任何录音", Toast.LENGTH_SHORT).show();
            return;
        }
        releaseCamera();
        // Posts the final merge. The handler runs it after this method returns, so pendingMedia
        // below is set before saveThumbnail reads it.
        handler.sendEmptyMessage(7);

        pendingMedia =
            // 视频时长=总时长
            new MediaInfoObj(videoDir + "video.mp4", recordedSeconds, System.currentTimeMillis());
        pendingMedia.setAuthorId(authorId);
        pendingMedia.setFrom(fromSource);
        pendingMedia.setPodTYpe(podType);
        pendingMedia.setInfo_id(infoId);
        pendingMedia.setState(1);
        pendingMedia.setMediaType(1);
        // The cover path is where saveThumbnail writes the frame.
        pendingMedia.setIamgePath(videoDir + "shoot.jpg");

    }

    private boolean mergeVideos(List<File> videoFiles, String path, boolean createThumbnail) {
        Toast.makeText(this, "正在处理视频", Toast.LENGTH_SHORT).show();
        try {
            // Parses every segment file into a Movie, in recording order.
            Movie[] inMovies = new Movie[videoFiles.size()];
            for (int i = 0; i < videoFiles.size(); i++) {
                inMovies[i] = MovieCreator.build(videoFiles.get(i).getAbsolutePath());
            }
            List<Track> videoTracks = new LinkedList<>(), audioTracks = new LinkedList<>();
            for (Movie m : inMovies) {
                for (Track t : m.getTracks()) {
                    // Sorts tracks by handler type, soun for audio and vide for video, keeping
                    // segment order within each list.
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
                // AppendTrack joins each kind into one continuous track; audio is added before
                // video.
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            Container container = new DefaultMp4Builder().build(result);
            FileOutputStream fos = new FileOutputStream(new File(path));
            container.writeContainer(fos.getChannel());
            fos.close();
            // For the temporary preview file, playback starts via message 4; for the final file,
            // the cover is made next.
            if (!createThumbnail) {
                handler.sendEmptyMessage(4);
            } else {
                // 生成视频缩略图
                createThumbnail(videoDir + "video.mp4", 360, 640,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            }
            return true;
        } catch (Exception e) {
            // Any parse or write failure is swallowed and returns false after the toast.
            return false;
        }
    }

    private void layoutSegment(SeekBar seekBar, int length) {
        FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams(screenWidth / 30 * length, FrameLayout.LayoutParams.MATCH_PARENT);
        int lastLength = screenWidth / 30 * (totalSegmentLength());
        // Adds 10 px per gap between earlier bars. With 3 bars and a committed total of 8 seconds
        // at 1080 px, the margin is 288 + 20 = 308. No gap is added when the total is 0.
        lastLength = lastLength > 0 ? lastLength + (segments.size() - 1) * 10 : lastLength;
        lp.setMargins(lastLength, 0, 0, 0);
        seekBar.setLayoutParams(lp);
    }

    private Bitmap createThumbnail(String path, int width, int height, int kind) {
        // Takes a frame from the merged video, crops and scales it to 360x640 while recycling the
        // source bitmap, then saves it.
        Bitmap b = ThumbnailUtils.createVideoThumbnail(path, kind);
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(b, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        saveThumbnail(bitmap);
        return bitmap;
    }

    public void saveThumbnail(Bitmap bitmap) {
        FileOutputStream fos = null;
        File thumbnail = new File(videoDir + "shoot.jpg");
        try {
            fos = new FileOutputStream(thumbnail);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Compressed as PNG into the file named shoot.jpg.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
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
        // The dialog is dismissed by the upload or pod-info callbacks.
        progressDialog = TFProgressDialog.newInstance(getString(R.string.pod_data_create));
        progressDialog.show(getSupportFragmentManager(),"");

        // Book type 21 uploads here and announces the recording; other types hand the media to
        // PodActivity. The activity finishes in both cases.
        if (bookType == 21) {
            handlePendingMedia();
            EventBus.getDefault().post(new VideoRecordedEvent());
        } else {
            PodActivity.startPodWithMedia(RecordVideoActivity.this, pendingMedia);
        }

        finish();
    }

    protected boolean focusAt(Point point, Camera.AutoFocusCallback autoFocusCallback) {
        // No camera, such as while playing, means no focus.
        if (camera == null) {
            return false;
        }
        Camera.Parameters newParameters = null;
        try {
            newParameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int maxNumFocusAreas = newParameters.getMaxNumFocusAreas();
            // Without focus-area support, plain autofocus is used.
            if (maxNumFocusAreas <= 0) {
                return autoFocus(autoFocusCallback);
            }
            Log.i(tag, "onCameraFocus:" + point.x + "," + point.y);

            List<Camera.Area> focusAreas = new ArrayList<>();
            // Builds a 600-unit square around the point, clamped to the camera area range of -1000
            // to 1000. A point at (540, 540) gives (240, 240, 840, 840); at (900, 900), right and
            // bottom clamp to 1000.
            int left = point.x - 300, top = point.y - 300, right = point.x + 300, bottom = point.y + 300;
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;
            focusAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            newParameters.setFocusAreas(focusAreas);
            try {
                camera.setParameters(newParameters);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return autoFocus(autoFocusCallback);
    }

    /**
     * Returns false if the camera rejects autoFocus, so the caller does not lock.
     */
    private boolean autoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        try {
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * One second after focusing finishes, the lock is released so the next focus request can run.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override public void onAutoFocus(boolean success, Camera camera) {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    focusManager.unlockFocus();
                }
            }, 1000);
        }
    };

    /**
     * Runs after 300 ms or at once. It skips while focus is locked and locks only when the focus
     * request was accepted.
     */
    public void focusWithDelay(Point point, boolean delay) {
        final Point position = point;
        long delayMillis = delay ? 300 : 0;
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                if (!focusManager.isFocusLocked()) {
                    if (focusAt(position, autoFocusCallback)) {
                        focusManager.lockFocus();
                    }
                }
            }
        }, delayMillis);
    }
}
