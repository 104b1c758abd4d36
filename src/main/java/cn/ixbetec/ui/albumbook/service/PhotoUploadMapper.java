package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Rx map step of PhotoProcessingPipeline: limits the size of the local image and passes the same photo on.
 */
public final class PhotoUploadMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoUploadMapper INSTANCE = new PhotoUploadMapper();

    private PhotoUploadMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        PhotoProcessingPipeline.applyMaxSize(photoModel);
        return photoModel;
    }
}
