package cn.ixbetec.open.managers.interfaces;

import android.net.Uri;

/**
 * Uploads a picture in the background and reports the URL through the callback.
 */
public interface UploadDelegate {

    void upLoad(Uri filePath, UploadCallBack callBack);

    interface UploadCallBack {
        void onSuccess(String url);

        void onError(String errorMsg);
    }
}
