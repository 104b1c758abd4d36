package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Stateless Rx map step: syncs the photo as a side effect and emits the same instance.
 */
public final class PhotoSyncMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoSyncMapper INSTANCE = new PhotoSyncMapper();

    private PhotoSyncMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        SavePicInfoService.PhotoProcessingPipeline.syncPhoto(photoModel);
        return photoModel;
    }
}
