/*
 * Rx map step bound to one PublishObj at construction: each publish response is passed with that
 * object to PublishBookService.applyTimeId, and the same PublishObj is emitted instead of the
 * response.
 */
package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.PublishResponse;

import rx.functions.Func1;

public final class PublishResultMapper implements Func1<PublishResponse, PublishObj> {
    private final PublishObj publishObj;

    public PublishResultMapper(PublishObj publishObj) {
        this.publishObj = publishObj;
    }

    @Override
    public final PublishObj call(PublishResponse publishResponse) {
        PublishObj publishObj = this.publishObj;
        PublishBookService.applyTimeId(publishObj, publishResponse);
        return publishObj;
    }
}
