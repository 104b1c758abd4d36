// Stand-in for small-video-record2's FFmpeg bridge (not served, no FFmpeg here): runs only the single-frame grab "ffmpeg -ss SEC -i IN -vframes 1 OUT.jpg", with MediaMetadataRetriever; any other command answers -1 (failed).
package com.mabeijianxi.smallvideorecord2.jniinterface;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

public class FFmpegBridge {

    public static int jxCMDRun(String cmd) {
        List<String> args = Arrays.asList(cmd.trim().split("\\s+"));
        int ss = args.indexOf("-ss");
        int in = args.indexOf("-i");
        int frames = args.indexOf("-vframes");
        if (ss < 0 || in < 0 || frames < 0 || !"1".equals(args.get(frames + 1)) || frames + 2 != args.size() - 1) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileOutputStream out = new FileOutputStream(args.get(args.size() - 1))) {
            retriever.setDataSource(args.get(in + 1));
            long timeUs = (long) (Float.parseFloat(args.get(ss + 1)) * 1_000_000);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return frame != null && frame.compress(Bitmap.CompressFormat.JPEG, 90, out) ? 0 : -1;
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
