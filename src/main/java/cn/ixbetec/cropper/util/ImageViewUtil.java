/*
 * Computes where an image sits inside a view after it is shrunk to fit, never enlarged, keeping
 * its aspect ratio and centered in the view. Both public overloads feed the same private routine;
 * one of them reads the sizes from a Bitmap and a View.
 */
package cn.ixbetec.cropper.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class ImageViewUtil {

    public static Rect getFittedRect(Bitmap bitmap, View view) {
        final int imageWidth = bitmap.getWidth();
        final int imageHeight = bitmap.getHeight();
        final int imageViewWidth = view.getWidth();
        final int imageViewHeight = view.getHeight();
        return computeFittedRect(imageWidth, imageHeight, imageViewWidth, imageViewHeight);
    }

    /**
     * Determines the rectangle of {@link android.widget.ImageView} that is occupied by the
     * image drawable.
     * @param imageWidth            image width
     * @param imageHeight           image height
     * @param imageViewWidth        image view width
     * @param imageViewHeight       image view height
     * @return                      occupied rect
     */
    public static Rect getFittedRect(int imageWidth, int imageHeight, int imageViewWidth, int imageViewHeight) {
        return computeFittedRect(imageWidth, imageHeight, imageViewWidth, imageViewHeight);
    }

    // Shrinks the image to fit the view, keeping its aspect ratio, and centers it in the view.
    private static Rect computeFittedRect(int imageWidth, int imageHeight, int imageViewWidth, int imageViewHeight) {
        // A ratio stays at infinity on any axis where the view is at least as large as the image,
        // so only the axes that need shrinking compete. The smaller ratio wins, and a tie goes to
        // width.
        double radioWidth = Double.POSITIVE_INFINITY;
        double radioHeight = Double.POSITIVE_INFINITY;
        if (imageViewWidth < imageWidth) {
            radioWidth = (double) imageViewWidth / imageWidth;
        }
        if (imageViewHeight < imageHeight) {
            radioHeight = (double) imageViewHeight / imageHeight;
        }
        double newWidth;
        double newHeight;
        // Nothing needs shrinking, so the image keeps its natural size and is centered on both
        // axes: a 400x300 image in an 800x800 view gives Rect(200,250,600,550).
        if (radioWidth == Double.POSITIVE_INFINITY && radioHeight == Double.POSITIVE_INFINITY) {
            newWidth = imageWidth;
            newHeight = imageHeight;
        } else if (radioWidth <= radioHeight) {
            newWidth = imageViewWidth;
            newHeight = imageHeight * newWidth / imageWidth;
        } else {
            newHeight = imageViewHeight;
            newWidth = imageWidth * newHeight / imageHeight;
        }
        int offsetX = 0;
        int offsetY = 0;
        if (newWidth == (double) imageViewWidth) {
            offsetY = (int) Math.round(((double) imageViewHeight - newHeight) / 2);
        } else if (newHeight == (double) imageViewHeight) {
            offsetX = (int) Math.round(((double) imageViewWidth - newWidth) / 2);
        } else {
            offsetX = (int) Math.round(((double) imageViewWidth - newWidth) / 2);
            offsetY = (int) Math.round(((double) imageViewHeight - newHeight) / 2);
        }

        // Sizes are rounded up, so the rect never falls short of the scaled image.
        Rect fittedRect = new Rect(offsetX, offsetY, (int) Math.ceil(newWidth) + offsetX, (int) Math.ceil(newHeight) + offsetY);

        return fittedRect;
    }

}
