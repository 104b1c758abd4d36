/*
 * Draws an image fetched through the Fresco pipeline, tiled in both directions across the
 * drawable's bounds. setImageUri starts a fetch, and the result arrives on the UI thread. The
 * result's pixels are copied into a bitmap this class holds, and setCloseableBitmap wraps that
 * bitmap in a repeating BitmapDrawable delegate, to which drawing, alpha, color filter and bounds
 * are forwarded. A fetch generation counter, raised by each fetch and by onDetach, makes late
 * results from older requests or from before a detach get dropped. onDetach frees the bitmap, and
 * onAttach fetches the last URI again.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.ixbetec.open.util.FrescoUtils;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.nativecode.Bitmaps;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;

import java.lang.ref.WeakReference;

public class BodyRepeatDrawable extends Drawable {
    private static final String TAG = "BodyRepeatDrawable";

    private Context mContext;
    private BitmapDrawable mDelegateDrawable;
    /**
     * Reference owned by this drawable; it is closed whenever it is replaced or on detach.
     */
    private CloseableReference<Bitmap> mCloseableBitmap;
    private Uri mCurrentUri;
    /**
     * Each fetch captures the value this counter has after its increment, and its result is used
     * only if the counter has not changed since.
     */
    private int mFetchGeneration;
    /**
     * Forwards the delegate's invalidate and schedule requests to this drawable's own callback.
     */
    private WeakReference<Callback> mCallback = new WeakReference<Callback>(new Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    });
    BodyRepeatDrawable(Context context) {
        mContext = context;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mDelegateDrawable == null) {
            return;
        }
        mDelegateDrawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // Reports translucent until a bitmap has been set.
        return mDelegateDrawable != null ? mDelegateDrawable.getOpacity() : PixelFormat.TRANSLUCENT;
    }

    public void onAttach() {
        // After onDetach the bitmap is gone, so the same URI is fetched again; a URI that was
        // never set is ignored.
        setImageUri(mCurrentUri);
    }

    public void onDetach() {
        // Invalidates any fetch still in flight so its result cannot recreate the delegate after
        // detach.
        mFetchGeneration++;
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setCallback(null);
            mDelegateDrawable = null;
        }
        if (mCloseableBitmap != null && mCloseableBitmap.isValid()) {
            CloseableReference.closeSafely(mCloseableBitmap);
            mCloseableBitmap = null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Applies only to the current delegate; a delegate created later starts without this
        // alpha.
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        // Keeps the tiled area the same size as this drawable.
        super.setBounds(bounds);

        if (mDelegateDrawable != null) {
            mDelegateDrawable.setBounds(bounds);
        }
    }

    /**
     * Null is ignored. The bitmap is cloned, so the caller keeps its own reference and must close
     * it.
     */
    protected void setCloseableBitmap(CloseableReference<Bitmap> bitmap) {
        if (bitmap == null) {
            return;
        }

        // The old delegate is detached before the bitmap it draws is released.
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setCallback(null);
            mDelegateDrawable = null;
        }

        if (mCloseableBitmap != null && mCloseableBitmap.isValid()) {
            CloseableReference.closeSafely(mCloseableBitmap);
            mCloseableBitmap = null;
        }

        mCloseableBitmap = bitmap.clone();
        if (mCloseableBitmap.isValid()) {
            mDelegateDrawable = new BitmapDrawable(mContext.getResources(), mCloseableBitmap.get());
            mDelegateDrawable.setCallback(mCallback.get());
            mDelegateDrawable.setAntiAlias(true);
            // Tiles instead of stretching: a 50x50 bitmap in 200x100 bounds is drawn 4 times
            // across and 2 times down.
            mDelegateDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            mDelegateDrawable.setDither(true);
            mDelegateDrawable.setBounds(getBounds());

            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setColorFilter(colorFilter);
        }
    }

    /**
     * Null is ignored, and the same URI with a still-valid bitmap causes no new fetch.
     */
    public void setImageUri(Uri uri) {
        if (uri == null) {
            return;
        }

        if (uri.equals(mCurrentUri)) {
            if (mCloseableBitmap != null && mCloseableBitmap.isValid()) {
                return;
            }
        }
        mCurrentUri = uri;
        // For example, if this call captures 3 and onDetach or another call raises the counter to
        // 4 before the result arrives, that result is dropped.
        final int generation = ++mFetchGeneration;

        // Fetch the decoded image and keep a private copy of its bitmap for tiling
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).setCacheChoice(ImageRequest.CacheChoice.SMALL).build(), mContext)
                .subscribe(
                new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // Outdated, null or recycled results are skipped. Otherwise the pixels are copied
                        // into a same-size, same-config bitmap, and that copy is what gets tiled.
                        if (generation != mFetchGeneration || bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        // The bitmap given to this callback is only valid inside it, so its pixels
                        // are copied into a bitmap this drawable can keep.
                        CloseableReference<Bitmap> ref = FrescoUtils.createBitmap(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                bitmap.getConfig());
                        Bitmaps.copyBitmap(ref.get(), bitmap);
                        setCloseableBitmap(ref);
                        // setCloseableBitmap holds its own clone, so this local reference is
                        // closed here.
                        CloseableReference.closeSafely(ref);
                    }

                    @Override
                    protected void onFailureImpl(
                            DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                    }
                },
                UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Same forwarding as the Rect overload, for callers that pass the four edges.
        super.setBounds(left, top, right, bottom);

        if (mDelegateDrawable != null) {
            mDelegateDrawable.setBounds(left, top, right, bottom);
        }
    }
}
