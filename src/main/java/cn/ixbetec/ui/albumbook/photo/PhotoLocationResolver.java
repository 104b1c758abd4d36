/*
 * Attaches a reverse-geocoded place to a PhotoModel by calling the geocodeLocation service with
 * its latitude and longitude. Because of defer, the service call is made on each subscription. The
 * flatMap result selector pairs the original photo with each response and copies its regeocode
 * onto it. Any upstream error is replaced by emitting the photo unchanged, so subscribers receive
 * the photo and not onError.
 */
package cn.ixbetec.ui.albumbook.photo;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.LocationResponse;
import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Description: 解析图片地名
 */
public class PhotoLocationResolver {

    public static Observable<PhotoModel> resolveLocation(final PhotoModel photo) {
        return Observable.defer(new Func0<Observable<PhotoModel>>() {
            @Override
            public Observable<PhotoModel> call() {
                return Observable.just(photo)
                        .flatMap(new Func1<PhotoModel, Observable<LocationResponse>>() {
                            @Override
                            public Observable<LocationResponse> call(PhotoModel photoModel) {
                                // The coordinates are sent as the model holds them, so a photo
                                // without GPS data is still looked up with whatever values it has.
                                return NetworkManager.getInstance().getService().geocodeLocation(photoModel.getLatitude(), photoModel.getLongitude());
                            }
                        }, new Func2<PhotoModel, LocationResponse, PhotoModel>() {
                            @Override
                            public PhotoModel call(PhotoModel photo, LocationResponse locationResponse) {
                                // A null response leaves any earlier location info on the photo
                                // untouched.
                                if (null != locationResponse) {
                                    //设置位置信息
                                    photo.setLocationInfo(locationResponse.getRegeocode());
                                }
                                return photo;
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, PhotoModel>() {
                            @Override
                            public PhotoModel call(Throwable e) {
                                return photo;
                            }
                        });
            }
        });
    }

}
