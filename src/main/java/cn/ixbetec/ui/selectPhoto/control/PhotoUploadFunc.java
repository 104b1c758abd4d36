/*
 * Uploads one photo's local file to object storage and records its remote address on the entry, as
 * the map step of an RxJava upload stream. The object key is built by TFUploadFile from the local
 * path, and the upload is skipped when that key is already stored. The same entry instance is
 * returned with its url set.
 */
package cn.ixbetec.ui.selectPhoto.control;

import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.support.utils.LogUtils2;

import rx.functions.Func1;

import java.util.Locale;

public final class PhotoUploadFunc implements Func1<AlbumController.PhotoEntry, AlbumController.PhotoEntry> {
    private final OssUploader uploader;


    public PhotoUploadFunc(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final AlbumController.PhotoEntry call(final AlbumController.PhotoEntry model) {
        final TFUploadFile uploadFile = new TFUploadFile(model.getLocalurl(),"times");
        try {
            if (!uploader.isUploaded(uploadFile.getObjectKey())) {
                uploader.upload(uploadFile.getObjectKey(), uploadFile.getFilePath());
            }
            String url = String.format(Locale.CHINESE, "http://img1.photos.example/%s", uploadFile.getObjectKey());
            model.setUrl(url);

            return model;
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace("UploadPhotoController", "error", e);
            AppLog.logHepDebug(e.getMessage());
            // Any failure is logged and rethrown unchecked, which ends the stream through onError.
            throw new RuntimeException("产生异常");
        }
    }
}
