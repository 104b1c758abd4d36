package cn.ixbetec.ui.albumbook.service;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

/**
 * Rx map step that updates the photo's status, then returns the same photo for the next stage.
 */
public final class PhotoStatusMapper implements Func1<PhotoModel, PhotoModel> {
    public static final PhotoStatusMapper INSTANCE = new PhotoStatusMapper();

    private PhotoStatusMapper() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        SavePicInfoService.PhotoProcessingPipeline.updatePhotoStatus(photoModel);
        return photoModel;
    }
}
