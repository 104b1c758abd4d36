/*
 * Stateless RxJava mapper, used through its single INSTANCE, that runs
 * ReEditAlbumImagingActivity.clearMissingLocalPath on each photo model and passes that same object
 * on.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import cn.ixbetec.support.api.models.db.PhotoModel;

import rx.functions.Func1;

public final class ReEditPhotoMapper implements Func1<PhotoModel, PhotoModel> {
    public static final ReEditPhotoMapper INSTANCE = new ReEditPhotoMapper();

    private ReEditPhotoMapper() {
    }

    @Override
    public PhotoModel call(PhotoModel model) {
        ReEditAlbumImagingActivity.clearMissingLocalPath(model);
        return model;
    }
}
