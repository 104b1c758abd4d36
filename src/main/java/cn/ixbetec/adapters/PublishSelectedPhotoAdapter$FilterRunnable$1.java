package cn.ixbetec.adapters;

import android.graphics.Bitmap;

/**
 * Sets the decoded bitmap from the image view's message queue, since views must be changed on the
 * UI thread.
 */
class PublishSelectedPhotoAdapter$FilterRunnable$1 implements Runnable {
    final PublishSelectedPhotoAdapter$FilterRunnable filterRunnable;
    final  Bitmap bitmap;

    PublishSelectedPhotoAdapter$FilterRunnable$1(PublishSelectedPhotoAdapter$FilterRunnable filterRunnable, Bitmap bitmap) {
        this.filterRunnable = filterRunnable;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.filterRunnable.imageView.setImageBitmap(this.bitmap);
    }
}
