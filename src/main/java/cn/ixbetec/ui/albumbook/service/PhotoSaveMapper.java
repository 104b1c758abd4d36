package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Rx map step of PhotoProcessingPipeline: attaches the thumbnail path and passes the same photo on.
 */
public final class PhotoSaveMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoSaveMapper INSTANCE = new PhotoSaveMapper();

    private PhotoSaveMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        PhotoProcessingPipeline.attachThumbPath(photoModel);
        return photoModel;
    }
}
