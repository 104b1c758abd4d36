/*
 * The view owns one MediaPlayer for its whole life and passes most calls straight through to it.
 * The caller must follow the player's state order: setDataSource, then prepare or prepareAsync,
 * then start. The surface is handled separately. When the TextureView's SurfaceTexture becomes
 * available, a Surface is made from it and given to the player; when the texture is destroyed, it
 * is taken back and released. release frees both.
 */
package cn.ixbetec.ui.calendar.magic.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays the video of a magic calendar's cover inside the cover page: a TextureView drawn by a
 * MediaPlayer.
 */
public class MagicVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Created once with the view and not re-created, so after release this view cannot play again.
     */
    private final MediaPlayer player = new MediaPlayer();
    private Surface surface;

    public MagicVideoView(Context context) {
        this(context, null);
    }

    public MagicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(String path) throws IOException {
        // reset returns the player to the idle state, so a new source can be set even after an
        // earlier one was prepared or played.
        player.reset();
        player.setDataSource(path);
    }

    /**
     * Blocks the calling thread until the source is ready and may throw IOException; prepareAsync
     * below returns at once and reports through the listener.
     */
    public void prepare(MediaPlayer.OnPreparedListener listener) throws IOException {
        player.setOnPreparedListener(listener);
        player.prepare();
    }

    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void release() {
        // A released MediaPlayer cannot be used again; later calls to the methods above would
        // fail.
        player.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Bound here, not in the constructor, because the texture exists only once the view is
        // attached and ready to draw.
        surface = new Surface(texture);
        player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the Surface is released, so it never draws into a released
        // Surface. Returning true lets the TextureView release the SurfaceTexture itself.
        player.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
