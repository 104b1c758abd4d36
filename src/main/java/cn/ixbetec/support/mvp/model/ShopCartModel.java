package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.ui.order.responses.PrintCartCountResponse;

import rx.Observable;

/**
 * The print cart: how many items it holds.
 */
public class ShopCartModel extends BaseModel {

    public Observable<PrintCartCountResponse> count() {
        return apiServiceV2.getCartItemCount();
    }
}
