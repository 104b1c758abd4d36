package cn.ixbetec.ui.albumbook;

import cn.ixbetec.support.api.models.db.PhotoModel;

/**
 * Hands each photo to {@link ReEditAlbumImagesActivity} and passes it on unchanged.
 */
public final class ReEditPhotoAction implements rx.functions.Func1<PhotoModel, PhotoModel> {

    /**
     * Use INSTANCE, which keeps no state.
     */
    private ReEditPhotoAction() {
    }

    @Override
    public final PhotoModel call(PhotoModel photoModel) {
        // The same PhotoModel object goes downstream, so any changes the handler makes to it are
        // visible there.
        ReEditAlbumImagesActivity.clearMissingLocalPath(photoModel);
        return photoModel;
    }

    public static final ReEditPhotoAction INSTANCE = new ReEditPhotoAction();
}
