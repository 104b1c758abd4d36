package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Rx map step of PhotoProcessingPipeline: reads the size when it is missing and passes the same photo on.
 */
public final class PhotoFlagMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoFlagMapper INSTANCE = new PhotoFlagMapper();

    private PhotoFlagMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        PhotoProcessingPipeline.fillSizeIfMissing(photoModel);
        return photoModel;
    }
}
