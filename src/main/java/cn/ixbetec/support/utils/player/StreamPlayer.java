/*
 * Contract for a stream player: load a URL, then control playback and mute state, and release it.
 */
package cn.ixbetec.support.utils.player;

import android.content.Context;

public interface StreamPlayer {
    void load(Context context, String url) throws PlayerException;
    boolean isAudible();
    void mute();
    void destroy();
    void pause();
    void play();
    void unmute();

}
