/*
 * Event payload that pairs a private message item with an integer position. Both are fixed at
 * construction and read through getters, so receivers get the item and its place together.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.PrivateMsgItem;

public class PrivateMsgHolder {
    private PrivateMsgItem item;
    private int position;

    public PrivateMsgHolder(PrivateMsgItem item, int position) {
        this.item = item;
        this.position = position;
    }

    public PrivateMsgItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
