/*
 * Plays one audio URL at a time through a single shared MediaPlayer and keeps an optional SeekBar
 * in step with it. playUrl resets the player, sets the source and prepares it. Once prepared,
 * onPrepared calls start, which begins playback, starts a 100 ms polling subscription that copies
 * position and duration to the bar, and tells the listener which URL started. Moving the bar seeks
 * the player. Completion, pause and empty URLs report onComplete to the listener. release frees
 * the player and clears the singleton, so the next getInstance builds a fresh one.
 */
package cn.ixbetec.open.ui.preview;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.SeekBar;

import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.Observable;
import rx.Subscription;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MediaPlayerController implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile MediaPlayerController inst;
    private MediaPlayer mediaPlayer;

    public interface MediaPlayerListener {
        void start(final String currentUrl);

        void onComplete();

    }

    private MediaPlayerListener listener;
    /**
     * Set only when pause stopped a playing track; playUrl then resumes instead of loading a
     * source.
     */
    private boolean isPause = false;
    private SeekBar skbProgress;
    /**
     * Progress polling subscription, created by start and unsubscribed on completion and on
     * release.
     */
    private Subscription subscribe;
    /**
     * URL that last finished preparing; a repeat playUrl with it just calls start, and stop clears
     * it.
     */
    private String mCurrentUrl;


    public static MediaPlayerController getInstance() {
        if (inst == null) {
            synchronized (MediaPlayerController.class) {
                if (inst == null) {
                    inst = new MediaPlayerController();
                }
            }
        }
        return inst;
    }


    /**
     * Listeners are attached once here; any exception while building the player is only logged.
     */
    private MediaPlayerController() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private MediaPlayerListener getListener() {
        return listener;
    }

    /**
     * 间隔获取进度
     */
    private void interval() {
        // Ticks every 100 ms but drops ticks while there is no bar, the player is idle or the user
        // is pressing the bar, so a drag in progress is not overwritten.
        subscribe = Observable.defer(() -> Observable.interval(100L, TimeUnit.MILLISECONDS)).filter((tick) -> {
            return (skbProgress == null || mediaPlayer == null || !mediaPlayer.isPlaying() || skbProgress.isPressed()) ? false : true;

        }).filter((tick) -> {
            return isPlaying();
        }).compose(SchedulersCompat.<Long>applyIoSchedulers()).subscribe((tick) -> {
            progress();
        }, (e) -> {
            LogUtils.e(e);
        });
    }

    /**
     * 设置进度条
     */
    private void progress() {

        // Same guard as the polling filter, checked again when the tick is handled. The bar's max
        // becomes the duration in milliseconds, and progress is written only once that duration is
        // positive.
        if (skbProgress != null && mediaPlayer != null && mediaPlayer.isPlaying() && !skbProgress.isPressed()) {

            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            skbProgress.setMax(duration);

            if (duration > 0) {
                skbProgress.setProgress(position);
            }
        }

    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying(){
        if (mediaPlayer!=null) {
            return mediaPlayer.isPlaying();
        }else {
            return false;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Secondary progress is the buffered share of the duration: 40 percent of a 200000 ms
        // track gives 80000.
        skbProgress.setSecondaryProgress(mp.getDuration() * percent / 100);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Pause state, polling and the bar are all reset before the listener hears onComplete.
        isPause = false;
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        skbProgress.setProgress(0);
        if (getListener() != null) {
            getListener().onComplete();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.dLog("seekBar", String.valueOf(progress), String.valueOf(mediaPlayer
                .getCurrentPosition()));
        // A value of zero, which onCompletion writes, never seeks.
        if (progress <= 0) {
            return;
        }
        // Only jumps of more than 50 ms seek, so positions that progress() copies from the player
        // itself are ignored. A polled 10020 against a player at 10000 does nothing, while a drag
        // to 30000 seeks and resumes.
        if (Math.abs(mediaPlayer.getCurrentPosition() - progress) > 50) {
            mediaPlayer.seekTo(progress);
            start();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    /**
     * The listener receives onComplete even when nothing was playing.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
        }
        if (getListener() != null) {
            getListener().onComplete();
        }
    }

    public void playUrl(String audioUrl, SeekBar skbProgress) {
        setSeekBar(skbProgress);
        playUrl(audioUrl);
    }


    public void release() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;

        }
        // The released player cannot be reused, so clearing the singleton makes the next
        // getInstance build a new one.
        inst = null;
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setSeekBar(SeekBar skbProgress) {
        if (this.skbProgress != skbProgress) {
            this.skbProgress = skbProgress;
        }
        // Registered on every call, so the bar's changes reach onProgressChanged and seek the
        // player.
        this.skbProgress.setOnSeekBarChangeListener(this);
    }

    public void start() {
        // Does nothing while already playing, so repeated calls start no extra poll and no extra
        // listener callback.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            interval();
            if (getListener() != null) {
                getListener().start(mCurrentUrl);
            }
        }
    }

    /**
     * 停止 资源必须重新准备
     */
    public void stop() {
        if (mediaPlayer != null) {
            // reset returns the player to idle, so the source must be set and prepared again;
            // clearing mCurrentUrl makes playUrl do that.
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        isPause = false;
        mCurrentUrl = null;

    }

    public void playUrl(final String audioUrl){
        // An empty URL plays nothing and reports onComplete straight away.
        if(TextUtils.isEmpty(audioUrl)){
            if(getListener()!=null){
                getListener().onComplete();
            }
            return;
        }
        // While paused, any non-empty URL resumes the paused track instead of loading the given
        // one.
        if(isPause) {
            isPause = false;
            start();
            return;
        }

        try {
            // Same URL as the prepared one, so playback resumes without reloading.
            if(audioUrl.equals(mCurrentUrl)){
                start();
                return;
            }

            // Cleared before loading and recorded once prepared, so if loading fails, a later call
            // with the same URL loads it again.
            mCurrentUrl = null;

            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // prepare blocks the calling thread until the source is ready. On any caught failure
            // mCurrentUrl stays null.
            mediaPlayer.prepare();
            mCurrentUrl = audioUrl;

        } catch (IllegalArgumentException e) {
            LogUtils.e(e);
        } catch (IllegalStateException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }


}
