/*
 * RxJava transformer that SavePicInfoService applies to each window of media-store photos. Each
 * photo passes through a fixed chain of mapper singletons and an EXIF read. A size filter drops
 * images whose width or height is not positive. Photos with a latitude then go through
 * PhotoLocationResolver. The class also holds static helpers, each of which changes a PhotoModel
 * in place and returns it.
 */
package cn.ixbetec.ui.albumbook.service;

import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.ui.albumbook.photo.PhotoExifReader;
import cn.ixbetec.ui.albumbook.photo.PhotoHelper;
import cn.ixbetec.ui.albumbook.photo.PhotoLocationResolver;
import cn.ixbetec.ui.albumbook.photo.ThumbnailPathQuery;

import rx.Observable;

import java.io.File;

class PhotoProcessingPipeline implements Observable.Transformer<PhotoModel, PhotoModel> {
    PhotoProcessingPipeline(SavePicInfoService service) {
    }

    static PhotoModel attachThumbPath(PhotoModel photoModel) {
        // An empty or null path from the query leaves any thumbnail path already on the model
        // unchanged.
        String path = ThumbnailPathQuery.queryThumbnailPath(IxbeTecApp.getInstance(), photoModel.getPhotoId());
        if (!TextUtils.isEmpty(path)) {
            photoModel.setThumbPath(path);
        }
        return photoModel;
    }

    // Reads the photo size only when width or height is still unknown
    static PhotoModel fillSizeIfMissing(PhotoModel photoModel) {
        // Both sizes must be nonzero to skip the read. For example, width 0 and height 480 still
        // triggers readDimensions.
        if (photoModel.getWidth() != 0 && photoModel.getHeight() != 0) {
            return photoModel;
        }
        PhotoHelper.readDimensions(photoModel);
        return photoModel;
    }

    static PhotoModel applyMaxSize(PhotoModel photoModel) {
        PhotoHelper.compressLocalImage(photoModel, 16384);
        return photoModel;
    }

    static PhotoModel setDate(PhotoModel photoModel) {
        // Produces an eight-digit year, month and day string from the photo's dateTaken value.
        photoModel.setStringDate(DateFormatter.formatDate("yyyyMMdd", photoModel.getDateTaken()));
        return photoModel;
    }

    @Override
    public Observable<PhotoModel> call(Observable<PhotoModel> observable) {
        // The order of steps matters: the size filter sits after the EXIF and sync steps, so it
        // judges the width and height those steps leave on the model.
        return observable
                .map(PhotoSaveMapper.INSTANCE)
                .map(PhotoFlagMapper.INSTANCE)
                .flatMap(PhotoExifReader::readExif)
                .map(PhotoSyncMapper.INSTANCE)
                .filter(photoModel -> {
                    // 去除高度或宽度为0的图片
                    return photoModel.getWidth() > 0 && photoModel.getHeight() > 0;
                })
                .map(PhotoUploadMapper.INSTANCE)
                .map(PhotoStatusMapper.INSTANCE)
                .flatMap(photoModel -> {
                    // A latitude of 0 counts as no location, and such photos are emitted unchanged
                    // without a lookup.
                    if (photoModel.getLatitude() == 0 && photoModel.getLatitude() == 0) {
                        return Observable.just(photoModel);
                    }
                    return PhotoLocationResolver.resolveLocation(photoModel);
                });
    }

    static PhotoModel computeMd5(PhotoModel photo) {
        // The hash is read from the file at localPath. A null localPath makes the File constructor
        // throw a NullPointerException.
        photo.setMd5(FileHashUtils.getMd5(new File(photo.getLocalPath())));
        return photo;
    }
}
