/*
 * Gives the order, address, coupon, logistics, QQ album and circle screens one static entry point
 * to the server. Each method gets the service from NetworkManager's singleton at call time through
 * api(). It then returns the Observable of the matching IxbeTecApi method unchanged, so
 * subscribing, threading and error handling stay with the caller. The class keeps no state of its
 * own.
 */
package cn.ixbetec.ui.order;

import java.util.Map;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.QQPhotoBookImportResponse;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.responses.AddAddressResponse;
import cn.ixbetec.ui.order.responses.AddressListResponse;
import cn.ixbetec.ui.order.responses.CouponListResponse;
import cn.ixbetec.ui.order.responses.LogisticsInfoResponse;
import cn.ixbetec.ui.order.responses.MyOrderListResponse;
import rx.Observable;

/**
 * Static shortcuts to the server calls of the order and QQ-book screens.
 */
public class TopicService {

    /**
     * Looked up on every call rather than stored in a field, so no reference to the service is
     * held here.
     */
    private static IxbeTecApi api() {
        return NetworkManager.getInstance().getService();
    }

    public static Observable<AddressListResponse> getAddressList() {
        return api().getAddressList();
    }

    public static Observable<BaseResponse> deleteAddress(String id) {
        return api().deleteAddress(id);
    }

    /**
     * Adds an address, or changes the one whose "id" the map holds. The map is raw because
     * callers build it as a raw HashMap.
     */
    @SuppressWarnings("unchecked")
    public static Observable<AddAddressResponse> updateAddress(Map params) {
        // Because of erasure the unchecked cast only changes the static type: a non-String key or
        // value does not fail here, only where the API later reads the map.
        return api().addAddress((Map<String, String>) params);
    }

    /**
     * Paging values travel as strings here, unlike getCircleTimeLine, which takes ints and puts
     * currentPage before pageSize.
     */
    public static Observable<MyOrderListResponse> getOrderList(String pageSize, String currentPage) {
        return api().getOrderList(pageSize, currentPage);
    }

    public static Observable<LogisticsInfoResponse> getLogisticsInfo(String orderId, String expressOrder) {
        return api().queryPodOrderLogistics(orderId, expressOrder);
    }

    public static Observable<CouponListResponse> getCouponList(String type) {
        return api().getCouponList(type);
    }

    public static Observable<QQPhotoBookImportResponse> getQQPhotoBookImportStatus() {
        return api().getQqAlbum();
    }

    /**
     * bookType is passed through unchecked to getAlbumBooks.
     */
    public static Observable<TimeBookResponse> queryTimeBooks(int bookType) {
        return api().getAlbumBooks(bookType);
    }

    public static Observable<BaseResponse> editQQAlbum(String albumId, String albumName, String summary) {
        return api().editQqAlbum(albumId, albumName, summary);
    }

    public static Observable<cn.ixbetec.support.api.models.circle.CircleTimeLineResponse> getCircleTimeLine(String circleId, int currentPage, int pageSize) {
        return api().getCircleTimeLine(circleId, currentPage, pageSize);
    }

    public static Observable<cn.ixbetec.support.api.models.circle.CircleInfoResponse> getCircleInfo(String circleId) {
        return api().getCircleInfoDetail(circleId);
    }
}
