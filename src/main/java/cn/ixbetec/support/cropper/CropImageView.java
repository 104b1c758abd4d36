/*
 * An ImageView that shows its picture centre-cropped and can either hand back the centre region at
 * a set width-to-height ratio or rotate the shown bitmap. setAspectRatio and setFixedAspectRatio
 * only store state, which getCroppedImage reads when it is called. rotateImage replaces the
 * drawable, so a later crop works on the rotated picture.
 */
package cn.ixbetec.support.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture and cuts out the part of it that fits a given aspect ratio (the centre of the
 * picture), as the cover editor needs it.
 */
public class CropImageView extends ImageView {

    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Zero or negative parts are ignored, which keeps the divisions in getCroppedImage away
        // from zero; the default is 1:1.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
        }
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /** The centre of the picture at the aspect ratio (the whole picture when it is not fixed). */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        Bitmap source;
        if (drawable instanceof BitmapDrawable) {
            source = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Other drawables are drawn into a fresh bitmap at their intrinsic size, which is -1
            // for drawables that have none, hence the floor of 1 pixel.
            source = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (!fixedAspectRatio) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Take the full width and derive the height; if that is taller than the picture, take the
        // full height instead. For 1000x600 at 4:3, 1000*3/4 = 750 > 600, so the height is 600 and
        // the width 600*4/3 = 800, cut from x = 100, y = 0.
        int cropHeight = width * aspectRatioY / aspectRatioX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectRatioX / aspectRatioY;
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, Math.max(1, cropWidth), Math.max(1, cropHeight));
    }

    /** Turns the picture clockwise by the given degrees. */
    public void rotateImage(int degrees) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }
}
