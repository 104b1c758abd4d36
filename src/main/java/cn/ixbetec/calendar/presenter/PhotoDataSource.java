/*
 * Declares how device photos are read. getAllBuckets and getAllDateString stream PhotoModel items
 * as Observables. The other methods return a list, a count or one model synchronously, on the
 * calling thread.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.db.PhotoModel;

import java.util.List;

import rx.Observable;

/**
 * The photos on the device, by album (bucket) and by day.
 */
public interface PhotoDataSource {

    Observable<PhotoModel> getAllBuckets();

    Observable<PhotoModel> getAllDateString(String bucketId);

    List<PhotoModel> getAllFrom(String timeString);

    List<PhotoModel> getAllFrom(String bucketId, String timeString);

    List<PhotoModel> getAllPhotoModelOrder();

    long getCountFrom(String photBucketId);

    PhotoModel getPhotoModel(String photBucketId, String localPath, String url);
}
