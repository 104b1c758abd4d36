/*
 * Plays an audio URL in a loop with Android's MediaPlayer. load builds the player, registers
 * listeners and prepares it asynchronously; playback then starts by itself once preparation
 * finishes and restarts on every completion. play, pause and destroy check for a null player,
 * while mute and unmute need load to have run first.
 */
package cn.ixbetec.support.utils.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import cn.ixbetec.support.utils.LogUtils2;

import java.io.IOException;

public class Mp3StreamPlayer implements StreamPlayer {
    private static final String TAG = "MP3StreamMediaPlayer";
    private Uri dataUri;
    private MediaPlayer player;
    /**
     * Tracks the mute state reported by isAudible; it starts true and is changed only by mute and
     * unmute.
     */
    private boolean audible = true;

    @Override
    public void load(Context context, String url) throws PlayerException {
        if (TextUtils.isEmpty(url)) {
            throw new PlayerException("url mast be url string. can not be null or empty.");
        }
        dataUri = Uri.parse(url);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        player.setOnErrorListener((mediaPlayer, what, extra) -> {
            LogUtils2.logError(TAG, "play music error. what : " + what + ", extra : " + extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, which would restart playback.
            return true;
        });

        player.setOnBufferingUpdateListener((mediaPlayer, percent) -> {
            LogUtils2.logDebug(TAG, "percent : " + percent);
        });

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public synchronized void onPrepared(MediaPlayer mediaPlayer) {
                // Starts playback as soon as asynchronous preparation ends; load itself returns
                // before any audio begins.
                mediaPlayer.start();
            }
        });

        // restart when finished, so the stream loops
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public synchronized void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });

        try {
            player.setDataSource(context, dataUri);
            player.prepareAsync();
        } catch (IOException e) {
            LogUtils2.logErrorWithTrace(TAG, "error", e);
        }
    }

    @Override
    public boolean isAudible() {
        return audible;
    }

    @Override
    public void mute() {
        audible = false;
        player.setVolume(0f, 0f);
    }

    @Override
    public void destroy() {
        if (null != player) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        // Cleared so the null checks in play and pause skip a released player.
        player = null;
    }

    @Override
    public void pause() {
        if (null != player && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void play() {
        if (null != player && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void unmute() {
        audible = true;
        player.setVolume(1f, 1f);
    }
}
