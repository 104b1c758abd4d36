package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Stateless Rx map step: uploads the photo as a side effect and returns that same object.
 */
public final class PhotoUploadMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoUploadMapper INSTANCE = new PhotoUploadMapper();

    private PhotoUploadMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        SavePicInfoService.PhotoProcessingPipeline.uploadPhoto(photoModel);
        return photoModel;
    }
}
