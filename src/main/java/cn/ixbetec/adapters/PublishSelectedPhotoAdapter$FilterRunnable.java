/*
 * Decodes a low-quality bitmap of one photo on an executor thread and posts it back through the
 * image view, where FilterRunnable$1 places it.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.photoedit.PhotupThreadRunnable;
import cn.ixbetec.views.photoedit.UploadQuality;

final class PublishSelectedPhotoAdapter$FilterRunnable extends PhotupThreadRunnable {
    private final Context context;
    final PhotoEditObj photo;
    final ImageView imageView;

    public PublishSelectedPhotoAdapter$FilterRunnable(Context context, PhotoEditObj photo, ImageView imageView) {
        this.context = context;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public void runTask() {
        Bitmap bitmap = this.photo.getUploadBitmap(this.context, UploadQuality.LOW);
        if(isInterrupted()) {
            // An interrupted task frees the decoded bitmap at once instead of posting it.
            bitmap.recycle();
        } else {
            // View.post queues the Runnable on the view's UI thread, the thread allowed to change
            // the image.
            this.imageView.post(new PublishSelectedPhotoAdapter$FilterRunnable$1(this, bitmap));
        }
    }
}
