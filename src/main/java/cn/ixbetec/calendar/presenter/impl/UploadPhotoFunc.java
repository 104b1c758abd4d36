/*
 * Typed form of the photo map steps: uploads each PhotoModel via CalendarEditPresenter.uploadPhoto
 * using the held OssUploader and returns the same model, so no cast is needed.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.oss.OssUploader;

import rx.functions.Func1;

public final class UploadPhotoFunc implements Func1<PhotoModel, PhotoModel> {
    private final OssUploader ossUploader;

    public UploadPhotoFunc(OssUploader ossUploader) {
        this.ossUploader = ossUploader;
    }

    @Override
    public final PhotoModel call(PhotoModel model) {
        CalendarEditPresenter.uploadPhoto(this.ossUploader, model);
        return model;
    }
}
