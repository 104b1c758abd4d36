/*
 * Cuts a time range out of a video and re-encodes it smaller by running two ffmpeg command lines
 * through FFmpegBridge, and exposes the result as an RxJava Observable. The first pass
 * stream-copies the range into a temporary clip. The second pass, run only when the first returns
 * 0, compresses that clip into the output file, and then the temporary clip is deleted. clip()
 * emits the output only if it exists, so a failed ffmpeg run shows up as onError.
 */
package cn.ixbetec.ui.calendar.magic.media;

import android.util.Log;

import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.ui.calendar.magic.video.VideoClip;

import com.mabeijianxi.smallvideorecord2.jniinterface.FFmpegBridge;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.io.FileNotFoundException;

public class VideoClipper {
    public static Observable<File> clip(VideoClip clip, long startMs, long endMs) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File videoFile = clipToFile(clip.getPath(), startMs, endMs);
                    if (videoFile != null && videoFile.exists()) {
                        subscriber.onNext(videoFile);
                        subscriber.onCompleted();
                    } else {
                        // Thrown inside the try so that the catch below reports it through onError
                        // like any other failure.
                        throw new FileNotFoundException();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public static File clipToFile(String path, long startMs, long endMs) {

        // Each call gets its own folder named with the current millisecond time, so the fixed file
        // names below do not overwrite the output of earlier runs.
        File cacheDir = new File(CacheFileUtil.getCacheDir().getAbsolutePath() + File.separator + "video_cache" + File.separator + System.currentTimeMillis());
        if (!cacheDir.exists()) {
            boolean mkdirs = cacheDir.mkdirs();
            if (!mkdirs)
                return null;
        }

        File clipFile = new File(cacheDir, "output_clip.mp4");
        File outFile = new File(cacheDir, "output_temp.mp4");

        // Times are given to ffmpeg in seconds: startMs 1500 and endMs 4000 give "-ss 1.5 -t 2.5",
        // a clip 2.5 seconds long starting at 1.5 s, with both streams copied and not re-encoded.
        String commandStr = "ffmpeg -ss " + (startMs / 1000f) + " -t " + ((endMs - startMs) / 1000f) + " -i "
                + path + " -vcodec copy "
                + "-acodec copy " + clipFile.getAbsolutePath();

        Log.i("------->", "------->clipVideo commandStr: " + (commandStr));
        int result = FFmpegBridge.jxCMDRun(commandStr);

        Log.i("------->", "------->clipVideo result: " + result + "\n ====> clipPath : " + clipFile.getAbsolutePath());

        // The compression pass runs only after a successful cut; it re-encodes video as H.264 with
        // CRF 28 at 15 fps and audio as AAC.
        if (result == 0) {
            commandStr = "ffmpeg -threads 16 -i " + clipFile.getAbsolutePath()
                    + " -c:v libx264 -crf 28 -preset:v ultrafast -c:a libfdk_aac -vbr 4 -r 15 "
                    + outFile.getAbsolutePath();
            Log.i("------->", "------->compressVideo commandStr: " + (commandStr));
            result = FFmpegBridge.jxCMDRun(commandStr);
            Log.i("------->", "------->compressVideo result: " + result + "\n ====> outPath : " + outFile.getAbsolutePath());
        }

        // The intermediate clip is always removed, whichever pass failed.
        if (clipFile.exists()) {
            clipFile.delete();
        }
        // The path is returned even when ffmpeg failed, so callers must check exists(), as clip()
        // does.
        return outFile;
    }

}
