package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Rx map step of PhotoProcessingPipeline: computes the MD5 of the file and passes the same photo on.
 */
public final class PhotoStatusMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoStatusMapper INSTANCE = new PhotoStatusMapper();

    private PhotoStatusMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        PhotoProcessingPipeline.computeMd5(photoModel);
        return photoModel;
    }
}
