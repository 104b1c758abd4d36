/*
 * Event type that holds no fields; only its class carries meaning.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.CollectItem;

public class CollectHolder {
    public CollectHolder(CollectItem item) {
    }
}
