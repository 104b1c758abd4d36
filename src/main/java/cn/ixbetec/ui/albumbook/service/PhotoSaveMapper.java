package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Stateless Rx map step: saves the photo as a side effect and passes the same instance on.
 */
public final class PhotoSaveMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoSaveMapper INSTANCE = new PhotoSaveMapper();

    private PhotoSaveMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        SavePicInfoService.PhotoProcessingPipeline.savePhoto(photoModel);
        return photoModel;
    }
}
