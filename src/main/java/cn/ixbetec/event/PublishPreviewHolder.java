/*
 * Event type with no fields and one method declared to return a publish-preview object.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.PublishPreviewObj;

public class PublishPreviewHolder {

    public PublishPreviewObj getPreview() {
        throw null;
    }
}
