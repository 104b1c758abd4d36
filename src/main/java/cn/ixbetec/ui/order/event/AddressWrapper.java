/*
 * Bundles an AddressItem with two integers, index and total, into one object; only the address has
 * a getter, and the integers are read as public fields.
 */
package cn.ixbetec.ui.order.event;

import cn.ixbetec.ui.order.beans.AddressItem;

public class AddressWrapper {
    public AddressItem address;
    public int index;
    public int total;

    /**
     * This constructor leaves total at the int default of 0.
     */
    public AddressWrapper(AddressItem address, int index) {
        this.address = address;
        this.index = index;
    }

    public AddressItem getAddress() {
        return address;
    }

    public AddressWrapper(AddressItem address, int index, int total) {
        this.address = address;
        this.index = index;
        this.total = total;
    }
}
