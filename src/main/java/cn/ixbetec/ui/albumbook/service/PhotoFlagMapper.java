package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Stateless Rx map step: flags the photo as a side effect and emits the same instance.
 */
public final class PhotoFlagMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoFlagMapper INSTANCE = new PhotoFlagMapper();

    private PhotoFlagMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        SavePicInfoService.PhotoProcessingPipeline.flagPhoto(photoModel);
        return photoModel;
    }
}
