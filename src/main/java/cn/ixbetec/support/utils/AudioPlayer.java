package cn.ixbetec.support.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound (a book's background music, a recorded voice) with the platform MediaPlayer.
 */
public class AudioPlayer {

    public interface PlaybackListener {
        void onCompletion(AudioPlayer player);
    }

    private final MediaPlayer mediaPlayer;

    private AudioPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /** A player prepared with the sound at uri, or null when it cannot be played. */
    public static AudioPlayer create(Context context, Uri uri) {
        MediaPlayer player = MediaPlayer.create(context, uri);
        return player == null ? null : new AudioPlayer(player);
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void release() {
        mediaPlayer.release();
    }

    /** In milliseconds. */
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    /** In milliseconds. */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void setOnCompletionListener(PlaybackListener listener) {
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(this));
    }
}
