// Stand-in for small-video-record2's FFmpeg bridge (not served, no FFmpeg here): runs only the single-frame grab "ffmpeg -ss SEC -i IN -vframes 1 OUT.jpg", with MediaMetadataRetriever,
// the stream-copy cut "ffmpeg -ss SEC -t SEC -i IN -vcodec copy ... OUT.mp4", with mp4parser, and the re-encode "ffmpeg ... -i IN -c:v ... OUT.mp4" as a plain copy (no encoder here); any other command answers -1 (failed).
package com.mabeijianxi.smallvideorecord2.jniinterface;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

public class FFmpegBridge {

    public static int jxCMDRun(String cmd) {
        List<String> args = Arrays.asList(cmd.trim().split("\\s+"));
        int ss = args.indexOf("-ss");
        int in = args.indexOf("-i");
        int frames = args.indexOf("-vframes");
        String target = args.get(args.size() - 1);
        try {
            if (in >= 0 && args.contains("-c:v")) {
                Files.copy(Paths.get(args.get(in + 1)), Paths.get(target), StandardCopyOption.REPLACE_EXISTING);
                return 0;
            }
            if (ss >= 0 && in >= 0 && args.contains("-t") && args.contains("-vcodec")) {
                double start = Double.parseDouble(args.get(ss + 1)), end = start + Double.parseDouble(args.get(args.indexOf("-t") + 1));
                Movie movie = MovieCreator.build(args.get(in + 1)), cut = new Movie();
                for (Track track : movie.getTracks()) { // the samples that start within [start, end)
                    long[] durations = track.getSampleDurations();
                    long time = 0, scale = track.getTrackMetaData().getTimescale();
                    int first = -1, last = 0;
                    for (int i = 0; i < durations.length; time += durations[i++]) {
                        if (time >= start * scale && time < end * scale) {
                            if (first < 0) first = i;
                            last = i + 1;
                        }
                    }
                    if (first >= 0) cut.addTrack(new CroppedTrack(track, first, last));
                }
                try (FileOutputStream stream = new FileOutputStream(target)) {
                    new DefaultMp4Builder().build(cut).writeContainer(stream.getChannel());
                }
                return cut.getTracks().isEmpty() ? -1 : 0;
            }
        } catch (Exception e) {
            return -1;
        }
        // Only a grab ending in "-vframes 1 OUT" passes; ffmpeg takes its options in any order, so
        // the same grab written otherwise answers -1 here.
        if (ss < 0 || in < 0 || frames < 0 || !"1".equals(args.get(frames + 1)) || frames + 2 != args.size() - 1) {
            return -1;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileOutputStream out = new FileOutputStream(args.get(args.size() - 1))) {
            retriever.setDataSource(args.get(in + 1));
            // ffmpeg also takes -ss as HH:MM:SS, which fails to parse here and answers -1; the
            // frame is the nearest sync frame, where ffmpeg, transcoding after an input seek,
            // decodes the exact one.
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
