/*
 * Produces evenly spaced still images from a video as JPEG files, in two ways. saveFrames reads
 * the duration and grabs frames with MediaMetadataRetriever, working in microseconds. It writes
 * each frame into the shared image cache dir, named from the given file name. extractFrameFiles
 * only reads the duration with the retriever, then runs one ffmpeg command per frame into a new
 * timestamped folder. The two extractFrames methods wrap these in Observables and send exceptions
 * to onError.
 */
package cn.ixbetec.ui.calendar.magic.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.ui.calendar.magic.video.VideoClip;

import com.mabeijianxi.smallvideorecord2.jniinterface.FFmpegBridge;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频帧截取工具类
 */
public class VideoFrameExtractor {

    public static Observable<List<File>> extractFrames(VideoClip clip) {
        return Observable.create(new Observable.OnSubscribe<List<File>>() {
            @Override
            public void call(Subscriber<? super List<File>> subscriber) {
                try {
                    // Asks for 10 frames from the start of the clip up to its end time, using the
                    // MediaMetadataRetriever path.
                    List<File> fileList = saveFrames(clip.getName(), clip.getPath(), 0, clip.getEndTime(), 10);
                    subscriber.onNext(fileList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public static Observable<List<File>> extractFrames(String path, int maxFrames) {
        return Observable.create(new Observable.OnSubscribe<List<File>>() {
            @Override
            public void call(Subscriber<? super List<File>> subscriber) {
                try {
                    // An end time of 0 means the whole video, and maxFrames frames are taken
                    // through ffmpeg.
                    List<File> fileList = extractFrameFiles(path, 0, 0, maxFrames);
                    subscriber.onNext(fileList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public static List<File> saveFrames(String fileName, String path, long startTime, long endTime, int numberOfFrames) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(path);
        String seconds = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
        // The duration metadata is in milliseconds, so multiplying by 1000 gives microseconds, the
        // unit getFrameAtTime expects; startTime and endTime are taken in milliseconds and scaled
        // the same way.
        long duration = Long.parseLong(seconds) * 1000;
        if(endTime <= 0)
            endTime = duration;
        else
            endTime = endTime * 1000;
        long interval = endTime - startTime * 1000;
        // Returns null, not an empty list, when the range runs past the video or is empty;
        // extractFrames then emits that null.
        if (endTime > duration || interval <= 0)
            return null;
        long NUMBER_OF_FRAMES_L = numberOfFrames;
        // With a 12000 ms video, endTime 0 and 10 frames, interval is 12,000,000 µs and oneFrame
        // is 1,200,000 µs, so frames come at 0, 1.2 s, … 10.8 s; numberOfFrames 0 throws
        // ArithmeticException here.
        long oneFrame = interval / NUMBER_OF_FRAMES_L;
        List<File> fileList = new ArrayList<>(numberOfFrames);
        String cacheDir = CacheFileUtil.getImageCacheDir().getAbsolutePath();

        for (int i = 0; i < NUMBER_OF_FRAMES_L; i++) {
            // frame positions are in microseconds
            long frameTime = startTime * 1000 + i * oneFrame;
            // OPTION_CLOSEST_SYNC returns the nearest sync frame, so the image can come from a
            // time a little apart from frameTime.
            Bitmap b = mediaMetadataRetriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            Log.d("---->", "---->getFrameAtTime: " + frameTime);

            // Names depend only on fileName and index, so a later call with the same name
            // overwrites these files.
            File f = new File(cacheDir, fileName + "_" + i + ".jpg");
            FileOutputStream out = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            Log.d("---->", "---->VideoFrame: " + f.getAbsolutePath());

            fileList.add(f);

            b.recycle();
        }
        // Released only after the loop, since every frame is read from this retriever.
        mediaMetadataRetriever.release();
        return fileList;
    }


    public static List<File> extractFrameFiles(String path, long startTime, long endTime, int numberOfFrames) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(path);
        String seconds = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 播放时长单位为毫秒
        // Unlike saveFrames, times here stay in milliseconds.
        long duration = Long.parseLong(seconds);
        // Released at once because the frames come from ffmpeg, not from the retriever.
        mediaMetadataRetriever.release();

        if(endTime <= 0)
            endTime = duration;
        long interval = endTime  - startTime;
        if (endTime > duration || interval <= 0)
            return null;
        long NUMBER_OF_FRAMES_L = numberOfFrames;
        // A 9000 ms video with 3 frames gives oneFrame 3000, so ffmpeg is run at 0.0, 3.0 and 6.0
        // seconds.
        long oneFrame = interval / NUMBER_OF_FRAMES_L;
        List<File> fileList = new ArrayList<>(numberOfFrames);

        // A new folder for each call, named with the current time, keeps the fixed "frame_i.jpg"
        // names from colliding between calls.
        File cacheDir = new File(CacheFileUtil.getCacheDir().getAbsolutePath() + File.separator + "frame_cache" + File.separator + System.currentTimeMillis());
        if (!cacheDir.exists()) {
            boolean mkdirs = cacheDir.mkdirs();
            if (!mkdirs)
                return null;
        }

        for (int i = 0; i < NUMBER_OF_FRAMES_L; i++) {
            long frameTime = startTime + i * oneFrame;
            float frameTimeSec = frameTime / 1000f;
            Log.d("---->", "---->getFrameAtTime: " + frameTimeSec);

            File f = new File(cacheDir, "frame_" + i + ".jpg");

            String commandStr = "ffmpeg -ss " + frameTimeSec + " -i " + path + " -vframes 1 " + f.getAbsolutePath();

            Log.i("------->", "------->getVideoFrameList commandStr: " + (commandStr));
            int result = FFmpegBridge.jxCMDRun(commandStr);
            Log.i("------->", "------->getVideoFrameList result: " + result);

            // A frame is skipped when ffmpeg fails or writes nothing, so the list can hold fewer
            // than numberOfFrames files.
            if (result == 0 && f.exists()) {
                Log.d("---->", "---->VideoFrame: " + f.getAbsolutePath());
                fileList.add(f);
            }

        }

        return fileList;
    }
}
