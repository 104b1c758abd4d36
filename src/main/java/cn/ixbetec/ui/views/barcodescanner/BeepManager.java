/*
 * Owns one ToneGenerator. updatePrefs creates it when the ringer is in normal mode,
 * playBeepSoundAndVibrate sounds it if present and vibrates, and close releases it; all three
 * synchronize on the instance.
 */
package cn.ixbetec.ui.views.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/** Beeps and vibrates when a code is read. */
final class BeepManager {
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    BeepManager(Activity activity) {
        this.activity = activity;
        // The volume keys on this screen then adjust the music stream that the tone plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        updatePrefs();
    }

    /** Gets the beep ready, if the ringer is not silenced. */
    synchronized void updatePrefs() {
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // No audio service counts as normal mode, so the beep is prepared.
        boolean playBeep = audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        if (playBeep && toneGenerator == null) {
            // Made only once; a ringer silenced later does not release it, only close does.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
        }
    }

    synchronized void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
