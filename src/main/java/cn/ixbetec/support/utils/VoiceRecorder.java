/*
 * Captures microphone audio as raw 16-bit mono PCM, one file per start/stop pair, and makes a WAV
 * by writing a RIFF header followed by the segments joined end to end. startRecording opens an
 * AudioRecord and a writer thread that copies reads into the newest segment file. stopRecording
 * ends that thread through the shared volatile flag and then releases the recorder. The segments
 * list fixes the playback order, and both deleteLastSegment and merge work from it.
 */
package cn.ixbetec.support.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import cn.ixbetec.event.BoolStringHolder;
import cn.ixbetec.util.CacheFileUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Records a voice in segments (each press of the record button is one) into
 * &lt;storage&gt;/ixbetec/voice/. Merging joins the segments into temp.wav for listening
 * (BoolStringHolder false); finishing joins them into total.wav (BoolStringHolder true).
 */
public class VoiceRecorder {
    /**
     * These three values must match what wavHeader writes, or players read the bytes at the wrong
     * speed or sample width.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private final String dir = CacheFileUtil.getStorageRoot() + "/ixbetec/voice/";
    private final List<File> segments = new ArrayList<>();
    private AudioRecord audioRecord;
    private Thread writer;
    /**
     * Volatile because the writer thread polls it while the caller's thread clears it in
     * stopRecording.
     */
    private volatile boolean recording;

    public VoiceRecorder(Context context) {
    }

    /** Starts afresh: the folder exists and holds no earlier segments. */
    public void initRecorder() {
        File folder = new File(dir);
        folder.mkdirs();
        // Only the list is cleared; segment files already on disk are not removed here.
        segments.clear();
    }

    public boolean isRecording() {
        return recording;
    }

    public int getSegmentCount() {
        return segments.size();
    }

    public void startRecording() {
        // A second start while recording is ignored, so only one writer thread runs at a time.
        if (recording) {
            return;
        }
        // The buffer is at least 4096 bytes even where the reported minimum is smaller.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 4096);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        File segment = new File(dir, "segment_" + System.currentTimeMillis() + ".pcm");
        segments.add(segment);
        recording = true;
        audioRecord.startRecording();
        // The thread keeps this local copy because stopRecording sets the field to null after
        // join.
        AudioRecord record = audioRecord;
        writer = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try (OutputStream out = new FileOutputStream(segment)) {
                while (recording) {
                    int n = record.read(buffer, 0, buffer.length);
                    // Negative results from read are error codes and are skipped; the loop keeps
                    // polling until the flag drops.
                    if (n > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                LogUtils2.logErrorWithTrace("VoiceRecorder", "segment", e);
            }
        });
        writer.start();
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        // Clearing the flag ends the writer loop after its current read. join then waits for the
        // segment file to close before the recorder is stopped and released, so the thread never
        // reads from a released AudioRecord.
        recording = false;
        try {
            writer.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
    }

    public void deleteLastSegment() {
        if (!segments.isEmpty()) {
            // Removes the newest segment from the list and deletes its file; an empty list does
            // nothing.
            segments.remove(segments.size() - 1).delete();
        }
    }

    /** Joins the segments into temp.wav, to be listened to. */
    public void mergeAllSegments() {
        merge("temp.wav", false);
    }

    /** Stops recording and joins the segments into total.wav, the finished voice. */
    public void finishRecording() {
        // Stopping first closes the last segment file, so its full length is counted in the
        // header.
        stopRecording();
        merge("total.wav", true);
    }

    public void release() {
        stopRecording();
    }

    private void merge(String name, boolean finished) {
        File target = new File(dir, name);
        // The sizes of the segment files are summed before anything is written so the header can
        // state the total; for example, two one-second segments of 32000 bytes each give 64000.
        long dataLength = 0;
        for (File segment : segments) {
            dataLength += segment.length();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(wavHeader(dataLength));
            byte[] buffer = new byte[8192];
            for (File segment : segments) {
                try (InputStream in = new FileInputStream(segment)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            LogUtils2.logErrorWithTrace("VoiceRecorder", "merge", e);
            return;
        }
        // This is reached only when every segment was copied; on an IOException the error is
        // logged and nothing is posted.
        EventBus.getDefault().post(new BoolStringHolder(finished, target.getPath()));
    }

    /** The 44-byte RIFF header of 16-bit mono PCM at SAMPLE_RATE. */
    private static byte[] wavHeader(long dataLength) {
        // 16000 samples a second times 2 bytes per sample gives 32000 bytes per second; with one
        // channel the block size at offset 32 is also 2.
        long byteRate = SAMPLE_RATE * 2L;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after the first 8 bytes: the 36 remaining header bytes
        // plus the data.
        putInt(h, 4, 36 + dataLength);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        // Format code 1 marks plain PCM; offset 22 holds the channel count, 1 for mono.
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int at, String text) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, long value) {
        for (int i = 0; i < 4; i++) {
            // Writes the value little-endian, low byte first, as WAV requires; for example, 32000
            // (0x7D00) is written as 00 7D 00 00.
            h[at + i] = (byte) (value >> (8 * i));
        }
    }
}
