/*
 * Performs order operations: cancelling, reminding, detail and logistics lookups, freight dispatch
 * lists, paged order lists and price queries. Each of these methods is one call on the inherited
 * apiServiceV2, with page numbers and fixed codes turned into strings first.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.ParamsFactory;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.LogisticsInfoResponse;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;
import cn.ixbetec.ui.order.responses.MyOrderListResponse;
import cn.ixbetec.ui.order.responses.PrintDispatchListResponse;

import rx.Observable;

public class OrderModel extends BaseModel implements ParamsFactory {


    public OrderModel() {
    }

    public Observable<BaseResponse> cancel(String orderId) {
        // cancel and reminder share operateOrder and differ only in the code sent: "2" here, "1"
        // in reminder.
        return apiServiceV2.operateOrder(orderId, "2");
    }

    public Observable<MyOrderConfirmListResponse> confirm(String orderId) {
        return apiServiceV2.getOrderDetail(orderId);
    }

    public Observable<LogisticsInfoResponse> deliverStatus(String dispatchId, String gbookId) {
        return apiServiceV2.queryPodOrderLogistics(dispatchId, gbookId);
    }

    public Observable<PrintDispatchListResponse> freight(String mainDispatchId, String deliverId) {
        // The arguments are swapped against this method's own order, so deliverId is sent first
        // and mainDispatchId second.
        return apiServiceV2.getDispatchList(deliverId, mainDispatchId);
    }

    public Observable<MyOrderListResponse> orders(int page) {
        // The page size is fixed at "20". Page 3, for example, sends ("20", "3").
        return apiServiceV2.getOrderList("20", String.valueOf(page));
    }

    public Observable<LessResponse> price(ParamsFactory.BasicRequestParams params) {
        // The request map comes from params.build(), so params must be non-null and filled in
        // before this call.
        return apiServiceV2.queryBookPriceMap(params.build());
    }

    public Observable<BaseResponse> reminder(String orderId) {
        return apiServiceV2.operateOrder(orderId, "1");
    }

    public Observable<LessResponse> submit(String address_id, String t2, String price, String split_orderids, String custom_orderids, String pay_type, String t1, String openId) {
        return null;
    }
}
