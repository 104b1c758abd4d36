/*
 * Plays the video whose path arrives in the filePath extra on a SurfaceView, with a seek bar that
 * only shows progress and a label giving the length in seconds. onCreate queues progressMessage on
 * a PlaybackHandler after 500 ms and shows a buffering dialog. preparePlayback builds the
 * MediaPlayer, sets its source and display, registers the prepared and completion callbacks, and
 * starts a ProgressThread. onPrepared closes the dialog and starts playback. Completion, a dismiss
 * tap or destroy each end the screen, and destroy also clears pending handler messages and
 * releases the player.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;

import java.io.IOException;

/**
 * Describe:视频播放
 */
public class VideoPlayActivity extends BaseAppCompatActivity {
    @Bind(R.id.playSurface)
    SurfaceView playSurface;
    @Bind(R.id.recordVideoSeekbar)
    SeekBar recordVideoSeekbar;
    @Bind(R.id.recordTime)
    TextView recordTime;
    @Bind(R.id.pauseLayout)
    RelativeLayout pauseLayout;

    /**
     * Null until preparePlayback runs; clickPause and onDestroy check for null before using it.
     */
    MediaPlayer player;

    TFProgressDialog progressDialog;

    /**
     * Message codes for the handler: progressMessage is queued after 500 ms in onCreate, and
     * resumeMessage is sent when playback resumes after a pause.
     */
    private final int progressMessage = 1;
    private final int resumeMessage = 2;

    PlaybackHandler handler;

    /**
     * Stays null if the intent has no filePath extra.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);

        // 获取文件路径
        if (getIntent().hasExtra("filePath")) {
            filePath = getIntent().getStringExtra("filePath");
        }
        handler = new PlaybackHandler(this);
        handler.sendEmptyMessageDelayed(progressMessage, 500);
        // 禁用拖动
        recordVideoSeekbar.setThumb(null);
        recordVideoSeekbar.setEnabled(false);
        // 显示进度条
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage("正在缓冲");
        progressDialog.show(getSupportFragmentManager(), "dialog");
    }

    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    /**
     * 准备播放
     */
    final void preparePlayback() {
        // The holder keeps the screen on while the surface is showing.
        playSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        playSurface.getHolder().setKeepScreenOn(true);
        player = new MediaPlayer();
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            // An IOException here is printed, the dialog is closed and the screen finishes.
            player.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            finish();
            return;
        }
        player.setDisplay(playSurface.getHolder());

        // 播放结束事件
        player.setOnCompletionListener(this::onCompletion);
        player.setOnPreparedListener(this::onPrepared);
        new ProgressThread(this).start();
    }

    private void onCompletion(MediaPlayer mp) {
        // Pending handler messages are dropped before the screen closes.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onPrepared(MediaPlayer mp) {
        progressDialog.dismiss();
        player.start();
        // The duration in whole seconds plus one, e.g. 30,400 ms gives 31, is used for both the
        // bar maximum and the label.
        recordVideoSeekbar.setMax(player.getDuration() / 1000 + 1);
        recordTime.setText(player.getDuration() / 1000 + 1 + "秒");
        // Labels of 31, 32 or 33 seconds are shown as 30 seconds.
        if (recordTime.getText().equals("31秒") || recordTime.getText().equals("32秒") || recordTime.getText().equals("33秒")) {
            recordTime.setText("30秒");
        }
    }

    public void clickDismiss(View view) {
        finish();
    }

    public void clickPause(View view) {
        if (player != null) {
            if (player.isPlaying()) {
                pauseLayout.setVisibility(View.VISIBLE);
                player.pause();
                // Pausing drops pending handler messages, and resuming sends resumeMessage at
                // once.
                handler.removeCallbacksAndMessages(null);
            } else {
                pauseLayout.setVisibility(View.GONE);
                player.start();
                handler.sendEmptyMessage(resumeMessage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (player != null) {
            // stop throws IllegalStateException in some player states, e.g. when the player was
            // never prepared; catching it lets release still run.
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
    }

}
