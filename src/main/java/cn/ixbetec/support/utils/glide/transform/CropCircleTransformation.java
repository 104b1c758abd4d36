/*
 * Crops a bitmap to a centered square whose side is its shorter edge and paints that square as an
 * anti-aliased circle, with an optional stroked ring. The result is drawn into a bitmap from the
 * shared pool when one of that size is free, otherwise into a new one. It is handed back wrapped
 * for that same pool. Output size depends only on the source, not on outWidth or outHeight.
 */
package cn.ixbetec.support.utils.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private int borderColor;
    /**
     * Stroke width in pixels; the ring step runs only when this is above zero.
     */
    private int borderWidth = 0;

    public CropCircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int size = Math.min(source.getWidth(), source.getHeight());
        // Offsets that center the square in the source: a 200x120 source gives size 120, x = 40
        // and y = 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // Reuses a pooled bitmap of exactly size x size when available, so a new allocation
        // happens only on a pool miss.
        Bitmap squared = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (squared == null) {
            squared = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(squared);

        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // Shifting the shader by (-x, -y) maps canvas point (0,0) to source point (x,y), so
            // the circle samples the middle square; with x = 40 it skips the left 40 columns.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);

        paint.setAntiAlias(true);

        // A circle centered at (r, r) with radius r spans the whole square; size 120 gives r = 60.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint();
            paint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A STROKE paint straddles the path, so half the border width lies outside the square
            // and is clipped.
            canvas.drawCircle(r, r, r, borderPaint);
        }

        // Wrapping with the pool lets Glide return the bitmap to it when the resource is released.
        return BitmapResource.obtain(squared, bitmapPool);
    }

    @Override public String getId() {
        // Constant key Glide uses to tell this transformation apart in its caches.
        return "CropCircleTransformation()";
    }
}
