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
        // A recycled cell now tagged with another item, or the add slot, keeps its image.
        if (this.filterRunnable.imageView.getTag() == this.filterRunnable.photo) {
            this.filterRunnable.imageView.setImageBitmap(this.bitmap);
        }
    }
}
