/*
 * Event carrying an AddressItem with its position in the list and an optional mode code.
 */
package cn.ixbetec.events;

import cn.ixbetec.ui.order.beans.AddressItem;

public class EventAddAddressFinish {
    /**
     * 地址
     */
    public AddressItem address;
    /**
     * 地址位置
     */
    public int position;
    /**
     * 添加/修改
     */
    public int mode;

    /**
     * Leaves mode at the int default of 0.
     */
    public EventAddAddressFinish(AddressItem address,int position) {
        this.address = address;
        this.position = position;
    }

    public EventAddAddressFinish(AddressItem address,int position,int mode) {
        this.address = address;
        this.position = position;
        this.mode = mode;
    }
}
