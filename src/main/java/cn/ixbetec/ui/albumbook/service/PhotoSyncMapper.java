package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Rx map step of PhotoProcessingPipeline: sets the yyyyMMdd date and passes the same photo on.
 */
public final class PhotoSyncMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoSyncMapper INSTANCE = new PhotoSyncMapper();

    private PhotoSyncMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        PhotoProcessingPipeline.setDate(photoModel);
        return photoModel;
    }
}
