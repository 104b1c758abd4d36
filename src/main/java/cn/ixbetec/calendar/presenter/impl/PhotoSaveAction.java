/*
 * Untyped Rx Func1 that sends each PhotoModel through CalendarEditPresenter.uploadPhoto using the
 * held OssUploader and returns the same instance.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.oss.OssUploader;

import rx.functions.Func1;

public final class PhotoSaveAction implements Func1 {
    private final OssUploader ossUploader;

    public PhotoSaveAction(OssUploader ossUploader) {
        this.ossUploader = ossUploader;
    }

    @Override
    public final Object call(Object photo) {
        // Any other item type fails this cast with ClassCastException.
        PhotoModel model = (PhotoModel) photo;
        CalendarEditPresenter.uploadPhoto(this.ossUploader, model);
        return model;
    }
}
