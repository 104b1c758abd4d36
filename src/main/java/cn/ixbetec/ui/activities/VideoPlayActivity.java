/*
 * Plays one video from the path in the "filePath" extra on a SurfaceView, with a seconds-based
 * progress bar and tap-to-pause. onCreate shows a buffering dialog and posts message 1 after 500
 * ms. PlayHandler then calls preparePlayer, which builds the MediaPlayer and runs prepare on a
 * background thread, and message 2 moves the seek bar forward once a second. Completion finishes
 * the activity. playerLock, together with the preparing and destroyed flags, decides whether
 * onDestroy or the preparing thread releases the player.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Description: 视频播放类
 */
public class VideoPlayActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.play_surface)
    SurfaceView playSurface;
    @BindView(R.id.record_video_seekbar)
    SeekBar recordVideoSeekbar;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.pause_layout)
    RelativeLayout pauseLayout;
    TFProgressDialog bufferingDialog;

    private String filePath;
    private PlayHandler handler;
    MediaPlayer mediaPlayer;
    /**
     * Guards preparing and destroyed, which both the prepare thread and onDestroy read and write.
     */
    private final Object playerLock = new Object();
    private boolean preparing;
    private boolean destroyed;
    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive.
     * Messages that arrive after the activity is collected are dropped.
     */
    static class PlayHandler extends Handler {
        private WeakReference<VideoPlayActivity> activityRef;

        public PlayHandler(VideoPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final VideoPlayActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Any exception while setting up the player closes the screen.
                    case 1:
                        try {
                            activity.preparePlayer();
                        }catch (Exception e){
                            activity.finish();
                        }
                        break;
                    case 2:
                        // Progress is whole seconds plus one, matching the max set from the
                        // duration; for example, position 4300 ms gives 5. The message reposts
                        // itself every second until the handler's messages are removed.
                        activity.recordVideoSeekbar.setProgress(activity.mediaPlayer.getCurrentPosition() / 1000+1);
                        activity.handler.sendEmptyMessageDelayed(2, 1000);
                        break;
                }
            }
        }
    }

    private void preparePlayer() {
        playSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        playSurface.getHolder().setKeepScreenOn(true);

        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.reset();
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {

            mediaPlayer.setDataSource(filePath);

        } catch (IOException exception) {
            exception.printStackTrace();
        }
        mediaPlayer.setDisplay((playSurface.getHolder()));
        // On completion, pending ticks are removed before the screen closes.
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacksAndMessages(null);
            finish();
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            bufferingDialog.dismiss();
            mediaPlayer.start();
            // Rounded the same way as the ticks; for example, a 30500 ms duration gives 31.
            recordVideoSeekbar.setMax((mediaPlayer.getDuration() / 1000+1));
            recordTime.setText((mediaPlayer.getDuration() / 1000+1)+"秒");
            // A duration that comes out as 31 to 33 seconds is shown as "30秒", while the seek bar
            // max keeps the unclamped value.
            if (recordTime.getText().equals("31秒") ||
                    recordTime.getText().equals("32秒")
                    ||recordTime.getText().equals("33秒") ) {
                recordTime.setText("30秒");
            }
        });


        // The thread works on this local reference, so it still releases the right player after
        // onDestroy has set the field to null.
        final MediaPlayer player = mediaPlayer;
        preparing = true;
        new Thread() {
            public void run() {
                try {
                    player.prepare();
                    Display currentDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics dm = new DisplayMetrics();
                    currentDisplay.getMetrics(dm);
                    // Clearing preparing and checking destroyed in one locked block means that
                    // exactly one of this thread and onDestroy releases the player.
                    synchronized (playerLock) {
                        preparing = false;
                        if (destroyed) {
                            player.release();
                            return;
                        }
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    synchronized (playerLock) {
                        preparing = false;
                        if (destroyed) {
                            player.release();
                            return;
                        }
                    }
                    finish();
                }
            }
        }.start();
    }

    public void clickDismiss(View view){
        finish();
    }

    /**
     * Pausing also removes every pending handler message, which stops the progress ticks; resuming
     * posts a fresh tick.
     */
    public void clickPause(View view){
        if(mediaPlayer ==null)
            return;
        if(mediaPlayer.isPlaying()){
            pauseLayout.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
            handler.removeCallbacksAndMessages(null);
        }else{
            pauseLayout.setVisibility(View.GONE);
            mediaPlayer.start();
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("filePath"))
            this.filePath = getIntent().getStringExtra("filePath");
        handler = new PlayHandler(this);
        handler.sendEmptyMessageDelayed(1, 500);
        // The bar only displays progress: its thumb is removed and touch input is disabled.
        recordVideoSeekbar.setThumb(null);
        recordVideoSeekbar.setEnabled(false);
        bufferingDialog = new TFProgressDialog();
        bufferingDialog.setDefaultMessage("正在缓冲");
        bufferingDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are removed before release, so no tick or late prepare reaches a
        // released player. A player still preparing is released by its thread once prepare
        // returns, and that thread then posts no tick.
        boolean releaseNow;
        synchronized (playerLock) {
            destroyed = true;
            releaseNow = !preparing;
        }
        if(handler!=null)
            handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            if (releaseNow) {
                try {
                    // stop throws IllegalStateException in player states that do not allow it, so
                    // it is caught, and release still runs.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
            }
            mediaPlayer = null;
        }

    }

    /**
     * Stores the path under "filePath", the key onCreate checks.
     */
    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("filePath", videoPath);
        context.startActivity(intent);
    }
}
