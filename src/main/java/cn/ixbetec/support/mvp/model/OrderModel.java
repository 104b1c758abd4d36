package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.ParamsFactory;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.LogisticsInfoResponse;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;
import cn.ixbetec.ui.order.responses.MyOrderListResponse;
import cn.ixbetec.ui.order.responses.PrintDispatchListResponse;

import h.e_2;

/**
 * Order calls forwarded to apiServiceV2.
 */
public class OrderModel extends BaseModel implements ParamsFactory {


    public OrderModel() {
    }

    public e_2<BaseResponse> cancel(String orderId) {
        // cancel and reminder share orderAction and differ only in the code: "2" here, "1" in
        // reminder.
        return apiServiceV2.orderAction(orderId, "2");
    }

    public e_2<MyOrderConfirmListResponse> confirm(String orderId) {
        return apiServiceV2.confirmOrder(orderId);
    }

    public e_2<LogisticsInfoResponse> deliverStatus(String dispatchId, String gbookId) {
        return apiServiceV2.deliverStatus(dispatchId, gbookId);
    }

    public e_2<PrintDispatchListResponse> freight(String mainDispatchId, String deliverId) {
        // The service takes deliverId first, the reverse of this method's parameter order.
        return apiServiceV2.freight(deliverId, mainDispatchId);
    }

    public e_2<MyOrderListResponse> orders(int page) {
        // The constant "20" goes first and the page number second, as a string.
        return apiServiceV2.orderList("20", String.valueOf(page));
    }

    public e_2<LessResponse> price(ParamsFactory.BasicRequestParams params) {
        // build() runs here, so params must not be null.
        return apiServiceV2.orderPrice(params.build());
    }

    public e_2<BaseResponse> reminder(String orderId) {
        return apiServiceV2.orderAction(orderId, "1");
    }

    @Override
    public e_2<LessResponse> submit(String address_id, String t2, String price, String split_orderids, String custom_orderids, String pay_type, String t1, String openId) {
        return null;
    }
}
