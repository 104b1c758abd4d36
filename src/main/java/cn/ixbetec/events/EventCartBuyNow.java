/*
 * Event carrying a BaseLessResponse, a quantity and a type code, all set by the single
 * constructor.
 */
package cn.ixbetec.events;

import cn.ixbetec.models.BaseLessResponse;

public class EventCartBuyNow {

    public EventCartBuyNow(BaseLessResponse response,int quantity,int type){
        this.response=response;
        this.quantity=quantity;
        this.type=type;
    }

    public BaseLessResponse response;

    public int quantity;
    /**
     * 1立即购买
     * 2添加购物车
     */
    public int type;

}
