/*
 * Fills a PhotoModel's size, orientation and GPS position from its image file inside a deferred
 * Observable, so the file is read only on subscription and again on each new subscription. Paths
 * ending in png take their size from PhotoHelper.readDimensions unless both sides are already
 * positive; other files are read through ExifInterface. The same model instance is changed in
 * place and emitted.
 */
package cn.ixbetec.ui.albumbook.photo;

import android.media.ExifInterface;

import cn.ixbetec.support.api.models.db.PhotoModel;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

public class PhotoExifReader {

    /**
     * 读取照片Exif信息
     *
     * @param model 照片
     * @return 照片
     */
    public static Observable<PhotoModel> readExif(final PhotoModel model) {
        return Observable.defer(new Func0<Observable<PhotoModel>>() {
            @Override
            public Observable<PhotoModel> call() {
                return Observable.create(new Observable.OnSubscribe<PhotoModel>() {
                    @Override
                    public void call(Subscriber<? super PhotoModel> subscriber) {
                        try {
                            ExifInterface exifInterface;
                            // The suffix test is case-sensitive, so a path ending in PNG goes to
                            // the ExifInterface branch.
                            if (model.getLocalPath().endsWith("png")) {
                                if (model.getWidth() > 0 && model.getHeight() > 0) {
                                    subscriber.onNext(model);
                                } else {
                                    PhotoHelper.readDimensions(model);
                                    subscriber.onNext(model);
                                }
                            } else {
                                exifInterface = new ExifInterface(model.getLocalPath());
                                // When the EXIF size tags are missing, the model's current width
                                // and height are used as defaults, so known values survive.
                                model.setWidth(exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, model.getWidth()));
                                model.setHeight(exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, model.getHeight()));
                                // Unlike size, orientation is always overwritten here; a file
                                // without the tag becomes ORIENTATION_NORMAL.
                                model.setOrientation(exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                                float[] latLong = new float[2];
                                // getLatLong returns false when the file has no GPS tags, and the
                                // model's existing coordinates are then left as they are.
                                if (exifInterface.getLatLong(latLong)) {
                                    model.setLatitude(latLong[0]);
                                    model.setLongitude(latLong[1]);
                                }
                                subscriber.onNext(model);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }

                        subscriber.onCompleted();
                    }
                });
            }
        });

    }

}
