/*
 * The count arrives through the response callback and failures through the error callback.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.order.responses.PrintCartCountResponse;

public interface PrintCartApi {

    /**
     * 查询打印车数目
     */
    void queryPrintCartCount(rx.functions.Action1<PrintCartCountResponse> response, rx.functions.Action1<Throwable> error);
}
