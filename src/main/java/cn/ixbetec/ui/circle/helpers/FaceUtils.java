/*
 * Finds and identifies faces in local photos and turns the results into position tags on ImgObj
 * models. identifyFaces drives the flow: a too-large photo is first shrunk into a cache file, then
 * screened for faces by the a_2 client or the platform FaceDetector. Only photos with a face are
 * uploaded through FaceApiClient to be identified against a person group, and applyFaceTags maps
 * the reply onto tags. compressPhoto stores a compress rate on the model that applyFaceTags later
 * reads.
 */
package cn.ixbetec.ui.circle.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.text.TextUtils;

import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.support.api.models.FaceIdentifyResponse;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.ImgTagObj;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.circle.faceapi.FaceApiClient;

import com.faceplusplus.api.a_2;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FaceUtils {

    /**
     * Created and initialised once by getFaceClient, then reused by every offline detection.
     */
    private static a_2 faceClient;

    public static a_2 getFaceClient(Context context) {
        if (faceClient == null) {
            faceClient = new a_2();
            faceClient.a(context, "YOUR_FACEPP_API_KEY");
        }

        return faceClient;
    }

    /**
     * Decodes the file and passes it to the a_2 client's detection when subscribed, emitting
     * exactly one value and completing. That value is null for an empty path or an undecodable
     * file.
     */
    public static Observable<a_2.a_3[]> detectFacesOffline(final Context context, final String path) {
        return Observable.create(new Observable.OnSubscribe<a_2.a_3[]>() {
            @Override
            public void call(Subscriber<? super a_2.a_3[]> subscriber) {
                a_2.a_3[] faces = null;

                if (!TextUtils.isEmpty(path)) {
                    final Bitmap bitmap = BitmapFactory.decodeFile(path);

                    if (bitmap != null) {
                        faces = getFaceClient(context).a(bitmap);
                        // The bitmap serves only this call, so it is recycled at once to free its
                        // pixel memory.
                        bitmap.recycle();
                    }

                    subscriber.onNext(faces);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * Returns null when the reply has no faces; otherwise replaces the model's tags with one tag
     * per face. Response positions are percentages of the image, which is why each is divided by
     * 100.
     */
    private static ImgObj applyFaceTags(ImgObj imgModel, FaceIdentifyResponse response) {
        if (imgModel == null || response == null || response.getFace() == null || response.getFace().size() <= 0) {
            return null;
        }

        final List<ImgTagObj> tags = new ArrayList<>(response.getFace().size());
        ImgTagObj tag;

        for (FaceIdentifyResponse.Face face : response.getFace()) {

            //candidate
            tag = new ImgTagObj();
            tag.setFaceId(face.getFace_id());

            // Only the top candidate is considered, and it names the user only above confidence
            // 50; weaker matches leave the tag without user info.
            if (face.getCandidate() != null && face.getCandidate().size() > 0) {
                FaceIdentifyResponse.Person person = face.getCandidate().get(0);

                if (person != null && person.getConfidence() > 50.f) {
                    final UserObj user = new UserObj();
                    user.setNickName(person.getTag());
                    user.setUserId(person.getPerson_name());

                    tag.setUserInfo(user);
                }
            }

            //face position
            FaceIdentifyResponse.Position position = face.getPosition();

            if (position != null) {
                // An unset rate of 0 is treated as 1 so the sizes below are not zeroed.
                int compressRate = imgModel.getCompressRate() == 0 ? 1 : imgModel.getCompressRate();

                // Example: width 20 percent, rate 1 and image width 1000 give a tag 200 pixels
                // wide.
                tag.setWidth((int) (position.getWidth() * compressRate * imgModel.getWidth() / 100.f));
                tag.setHeight((int) (position.getHeight() * compressRate * imgModel.getHeight() / 100.f));

                final ImgTagObj.FacePosition facePosition = new ImgTagObj.FacePosition();
                facePosition.width = position.getWidth();
                facePosition.height = position.getHeight();

                FaceIdentifyResponse.Point center = position.getCenter();

                if (center != null) {
                    // Turns the centre into a top-left corner: centre x 50 percent on a
                    // 1000-pixel-wide image with a 200-pixel tag gives 500 - 100 = 400.
                    tag.setPointX((int) (imgModel.getWidth() * center.getX() * compressRate / 100.f - tag.getWidth() / 2.f));
                    tag.setPointY((int) (imgModel.getHeight() * center.getY() * compressRate / 100.f - tag.getHeight() / 2.f));

                    // Keeps the same corner in percent: 50 - 20 / 2 = 40.
                    facePosition.pointX = center.getX() - facePosition.width/ 2.f;
                    facePosition.pointY = center.getY() - facePosition.height/ 2.f;

                    tag.setFacePosition(facePosition);
                }

            }

            tags.add(tag);
        }

        imgModel.setTags(tags);

        return imgModel;
    }

    /**
     * Emits a result for each photo that has an existing local file, at least one detected face
     * and an identify reply; photos failing an earlier step are dropped before upload. The last
     * step emits whatever applyFaceTags returns, which is null when the reply lists no faces, so
     * subscribers must allow null items. Both stages compress into the same cache name, built from
     * the path's hash code.
     */
    public static Observable<ImgObj> identifyFaces(final Context context, List<ImgObj> photos, String personGroup) {
        return Observable.from(photos)
                .flatMap(model -> {
                            if (model != null && !TextUtils.isEmpty(model.getLocalPath())) {
                                File compressedFile = new File(model.getLocalPath());

                                if (compressedFile.exists() && compressedFile.isFile()) {
                                    model.setSize(compressedFile.length());

                                    if (!isPhotoValid(model)) {
                                        //需要压缩一下先
                                        compressedFile = CacheFileUtil.getCacheFile(model.getLocalPath().hashCode() + ".jpg");
                                        compressPhoto(model, compressedFile);
                                    }

                                    //face detect
                                    Observable<a_2.a_3[]> faceDetect;

                                    if (compressedFile != null && compressedFile.exists()) {
                                        // The a_2 path runs only when the CPU type string is not
                                        // "64" and BookTypeUtil reports support; otherwise the
                                        // platform detector runs.
                                        if (!TextUtils.equals(BookTypeUtil.getCpuType(context), "64") && BookTypeUtil.isCpuSupported()) {
                                            LogUtils2.logInfo("---------->", "---------->faceDetectOffline:" + compressedFile.getAbsolutePath());
                                            faceDetect = detectFacesOffline(context, compressedFile.getAbsolutePath());
                                        } else {
                                            LogUtils2.logInfo("---------->", "---------->faceDetectWithAndroid:" + compressedFile.getAbsolutePath());
                                            faceDetect = detectFacesAndroid(context, compressedFile.getAbsolutePath());
                                        }

                                        return faceDetect;
                                    }
                                }
                            }
                            return Observable.empty();
                        },
                        (model, faces) -> {
                            // Pairs each detection result with its photo; a null or empty face
                            // array maps to null, which the filter below removes.
                            if (faces != null && faces.length > 0) {
                                return model;
                            }
                            return null;
                        })
                .filter(model -> {
                    return model != null;
                })
                .flatMap(model -> {
                    if (model != null && !TextUtils.isEmpty(model.getLocalPath())) {
                        File compressedFile = new File(model.getLocalPath());

                        if (compressedFile.exists() && compressedFile.isFile()) {
                            model.setSize(compressedFile.length());

                            // Size was just refreshed from the original file, so a too-large photo
                            // is compressed again into the same cache file before upload.
                            if (!isPhotoValid(model)) {
                                LogUtils2.logInfo("---------->", "---------->start compress:" + model.getLocalPath());
                                //需要压缩一下先
                                compressedFile = CacheFileUtil.getCacheFile(model.getLocalPath().hashCode() + ".jpg");

                                compressPhoto(model, compressedFile);
                                LogUtils2.logInfo("---------->", "---------->start compress success:" + model.getLocalPath());
                            }

                            LogUtils2.logInfo("---------->", "---------->start faceDetect:" + model.getLocalPath());
                            if (compressedFile != null && compressedFile.exists()) {
                                // Uploads the possibly compressed file; if compression left no
                                // file, this photo emits nothing.
                                return searchFace(compressedFile, personGroup);
                            }
                        }
                    }

                    return Observable.empty();
                }, (model, response) -> {
                    return applyFaceTags(model, response);
                });
    }

    /**
     * Platform fallback that emits one value and completes: null for an empty path, an undecodable
     * file or no faces, otherwise one a_3 per face.
     */
    public static Observable<a_2.a_3[]> detectFacesAndroid(final Context context, final String path) {
        return Observable.create(new Observable.OnSubscribe<a_2.a_3[]>() {
            @Override
            public void call(Subscriber<? super a_2.a_3[]> subscriber) {
                a_2.a_3[] faces = null;

                if (!TextUtils.isEmpty(path)) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // FaceDetector works only on RGB_565 bitmaps, so the file is decoded in that
                    // format.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    final Bitmap bitmap = BitmapFactory.decodeFile(path, options);

                    if (bitmap != null) {
                        // Finds at most 10 faces, and the result array must hold that many slots.
                        FaceDetector detector = new FaceDetector(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                10);

                        FaceDetector.Face[] detectedFaces = new FaceDetector.Face[10];
                        int realFaces = detector.findFaces(bitmap, detectedFaces);

                        if (realFaces > 0) {
                            faces = new a_2.a_3[realFaces];

                            a_2.a_3 faceRect;
                            PointF point;

                            for (int i = 0; i < realFaces; i++) {
                                faceRect = new a_2.a_3();

                                point = new PointF();
                                detectedFaces[i].getMidPoint(point);

                                float eyedis = detectedFaces[i].eyesDistance();

                                // Builds a square around the eyes' midpoint with half-side equal
                                // to the eye distance: midpoint (100, 80) and distance 30 give
                                // left 70, top 50, right 130, bottom 110.
                                faceRect.a(i,
                                        (int) (point.x - eyedis),
                                        (int) (point.y - eyedis),
                                        (int) (point.x + eyedis),
                                        (int) (point.y + eyedis));

                                faces[i] = faceRect;
                            }
                        }

                        bitmap.recycle();
                    }

                    subscriber.onNext(faces);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Builds the multipart form for identify and returns its Observable. Nothing is sent until it
     * is subscribed.
     */
    public static Observable<FaceIdentifyResponse> searchFace(File sourceFile, String personGroup) {
        RequestBody apiKey = RequestBody.create(
                MediaType.parse("text/plain"), "YOUR_FACEPP_API_KEY");

        RequestBody apiSecret = RequestBody.create(
                MediaType.parse("text/plain"), "YOUR_FACEPP_API_SECRET");

        RequestBody group = RequestBody.create(
                MediaType.parse("text/plain"), personGroup);

        RequestBody file = RequestBody.create(
                MediaType.parse("image/*"), sourceFile);

        Map<String, RequestBody> params = new HashMap<>();
        params.put("api_key", apiKey);
        params.put("api_secret", apiSecret);
        params.put("group_name", group);
        params.put("img\"; filename=\"" + sourceFile.getName() + "\"", file);

        return FaceApiClient.getInstance().getApi().identify(params);
    }


    /**
     * Rejects photos over 3000 pixels on either side or over 1048576 bytes; e.g. 2000 x 1500 at
     * 1.5 MB fails on size alone. Size must already hold the file length set by the caller.
     */
    private static boolean isPhotoValid(ImgObj imgModel) {
        LogUtils2.logInfo("---------->", "---------->checkPhotoModel --> w:" + imgModel.getWidth() + " ->h:" + imgModel.getHeight() + " ->size:" + imgModel.getSize());
        if (imgModel.getWidth() > 3000 || imgModel.getHeight() > 3000 || imgModel.getSize() > 1024 * 1024) {
            LogUtils2.logError("---------->", "---------->invalid_image_format_or_size -->" + imgModel.getLocalPath());
            return false;
        }

        return true;
    }

    /**
     * Writes a smaller copy of the model's local file to outputFile. Oversized dimensions are
     * divided by getCompressScale's result, which is also stored as the compress rate; otherwise
     * only the byte size is reduced toward 1048576. The source's EXIF orientation is then copied
     * onto the output. An IOException is only printed, so callers check that the output exists.
     */
    private static void compressPhoto(ImgObj model, File outputFile) {
        if (model != null) {
            try {
                if (model.getWidth() > 3000 || model.getHeight() > 3000) {
                    int compressScale = getCompressScale(model.getWidth(), model.getHeight());
                    model.setCompressRate(compressScale);

                    // Example: 3 MB and scale 2 give 1.5 MB, which is capped here to 1048576
                    // bytes.
                    int size = (int) (model.getSize() / compressScale);

                    size = size > 1024 * 1024 ? 1024 * 1024 : size;
                    LogUtils2.logInfo("---------->", "------>compressPhotoModel--> w:" + model.getWidth() + "->" + model.getWidth() / compressScale + " h:" + model.getHeight() + "->" + model.getHeight() / compressScale);
                    ImageUtils.getInstance().scaleImageFile(model.getLocalPath(), outputFile.getAbsolutePath(), model.getWidth() / compressScale, model.getHeight() / compressScale, size, false);
                } else {
                    ImageUtils.getInstance().compressImageFile(model.getLocalPath(), outputFile.getAbsolutePath(), 1024 * 1024, false);
                }

                int orientation = ImageUtils.getInstance().getExifOrientation(model.getLocalPath());
                setExifOrientation(outputFile.getAbsolutePath(), orientation);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works on the larger side and returns the number of loop passes plus one: 4000 x 3000 divides
     * 4000 by 2 to 2000 and returns 2; 8000 goes to 4000, then 4000 / 4 = 1000, returning 3.
     */
    private static int getCompressScale(int width, int height) {
        int compressScale = 1;

        if (width <= 3000 && height <= 3000) {
            return 1;
        }

        if (width > height) {
            height = width;
        }

        while (height > 3000) {
            height = (int) (height / Math.pow(2.0, compressScale));
            compressScale++;
        }
        LogUtils2.logInfo("---------->", "------>getCompressImageScale--> scale:" + compressScale);

        return compressScale;
    }

    /**
     * Overwrites the orientation tag in place; an IOException is swallowed, leaving the file's
     * orientation as it was.
     */
    private static void setExifOrientation(String imgPath, int orientationF) {
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientationF));
            exifInterface.saveAttributes();
        } catch (IOException e) {
        }
    }


}
