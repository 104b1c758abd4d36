/*
 * An Rx step that uploads each PhotoModel through CalendarEditPresenter.uploadPhoto with the
 * captured OssUploader, then emits the same photo so later steps keep it.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.oss.OssUploader;

import rx.functions.Func1;

public final class PhotoSaveFunc implements Func1 {
    private final OssUploader ossClient;

    public PhotoSaveFunc(final OssUploader ossClient) {
        this.ossClient = ossClient;
    }

    public final Object call(final Object obj) {
        final PhotoModel photo = (PhotoModel) obj;
        CalendarEditPresenter.uploadPhoto(this.ossClient, photo);

        return photo;
    }

}
