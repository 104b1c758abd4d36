package cn.ixbetec.open.managers.interfaces;

import android.net.Uri;

/**
 * Uploads a picture and answers its URL, or null or "" when the upload failed. Called off the
 * main thread.
 */
public interface IUploadServices {
    String doUpload(Uri filePath);
}
