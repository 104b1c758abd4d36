/*
 * Loads remote images into Fresco drawee views and manages Fresco's caches, pipeline state and
 * bundled image resources. The showImgaeDrawee overloads use a SimpleDraweeView directly. For an
 * ImageView they use getDraweeView and exchangeChilde to stack a SimpleDraweeView over it in its
 * parent, first wrapping it in a FrameLayout when the parent is a LinearLayout. Each load builds a
 * main request and a low-resolution request from URIs formatted by the TFOpen config's image
 * transformer interceptor, with optional resize, forced rotation and postprocessing, then sets a
 * controller that reuses the old one. Other helpers prefetch, query and clear caches, pause the
 * pipeline and save drawables as PNG files.
 */
package cn.ixbetec.open.util;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ixbetec.open.R;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import rx.Observable;
import rx.functions.Func0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * fresco static method
 */
public final class FrescoUtils {



    /**
     * Replaces position with addView at the same child index, so the siblings keep their order; if
     * position is not a direct child, nothing changes. Removing position here also detaches it
     * from its parent, which lets the caller add it somewhere else.
     */
    private static void addToViewGroup(ViewGroup viewGroup, View position, View addView) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (child.equals(position)) {
                viewGroup.removeView(position);
                viewGroup.addView(addView, i);
                return;
            }
        }
    }

    /**
     * Clears only the decoded bitmap memory cache; the encoded memory cache and the disk caches
     * are left untouched.
     */
    public static void clearMemoryCaches() {
        if (ImagePipelineFactory.getInstance() != null && ImagePipelineFactory.getInstance().getBitmapCountingMemoryCache() != null) {
            ImagePipelineFactory.getInstance().getBitmapCountingMemoryCache().clear();
        }
    }


    /**
     * Allocates through Fresco's platform bitmap factory, so the caller owns the returned
     * reference and must close it to release the bitmap.
     */
    public static CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {
        return Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(width, height, config);
    }

    /**
     * Returns a cold Observable: nothing is fetched until subscription, and each subscription
     * starts a new disk prefetch of the URL on an io thread. On success it emits true once and
     * completes; on failure it forwards the pipeline's failure cause as onError, so it never emits
     * false.
     */
    public static Observable<Boolean> doCache(final Context context, final String imageUrl) {
        return Observable.defer((Func0<Observable<Boolean>>) () ->
                Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                    // CallerThreadExecutor runs the callbacks on the thread that delivers the data
                    // source result, so subscriber events arrive there rather than on a thread
                    // chosen here.
                    Fresco.getImagePipeline().prefetchToDiskCache(FrescoUtils.getMaskImageRequest(imageUrl), context)
                            .subscribe(new BaseDataSubscriber<Void>() {

                                @Override protected void onFailureImpl(DataSource<Void> dataSource) {
                                    subscriber.onError(dataSource.getFailureCause());
                                }

                                @Override protected void onNewResultImpl(DataSource<Void> dataSource) {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                }
                            }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
                }).subscribeOn(Schedulers.io()));

    }

    /**
     * Searches for position among the children. Once found, it clears position's drawables if it
     * is an ImageView, then returns the SimpleDraweeView that directly follows it or inserts a new
     * one at that next index. Because the drawee comes after the original, a FrameLayout or
     * RelativeLayout draws it on top. Returns null when position is not a child of viewGroup.
     */
    private static SimpleDraweeView exchangeChilde(ViewGroup viewGroup, View position, ViewGroup.LayoutParams childLayoutParams) {
        //查找，当前view的SimpleDraweeView子视图
        //如果存在，直接return

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (position.equals(viewGroup.getChildAt(i))) {
                // Clearing the original image and background keeps it from showing through the
                // drawee stacked over it.
                if (position instanceof ImageView) {
                    ((ImageView) position).setBackgroundDrawable(null);
                    ((ImageView) position).setImageDrawable(null);
                }
                // Moves to the slot just after position; if position is at index 2 of 3 children,
                // i becomes 3, the check below fails and the new drawee is appended at index 3.
                i++;
                if (i < viewGroup.getChildCount()) {
                    View childVIew = viewGroup.getChildAt(i);
                    if (childVIew instanceof SimpleDraweeView) {
                        return (SimpleDraweeView) childVIew;
                    }
                }
                SimpleDraweeView draweeView = new SimpleDraweeView(position.getContext());
                // Sharing the original's layout params places the drawee over the same area as the
                // view it covers.
                draweeView.setLayoutParams(childLayoutParams);
                draweeView.setId(position.getId());
                viewGroup.addView(draweeView, i);
                return draweeView;
            }
        }
        return null;
    }

    /**
     * Builds the encoded-image cache key for the request with no caller context and looks it up in
     * the main disk cache. The image must already be cached there, because the resource is cast to
     * FileBinaryResource and dereferenced directly.
     */
    public static File getCacheFile(ImageRequest imageRequest) {
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
        return ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
    }

    /**
     * Returns the view itself when it already is a SimpleDraweeView. Otherwise, when the view
     * matches requeireType, it places a SimpleDraweeView over the view inside its parent. Only
     * FrameLayout, RelativeLayout and LinearLayout parents are handled; any other parent, or a
     * type mismatch, yields null.
     */
    private static SimpleDraweeView getDraweeView(View view, Class<?> requeireType) {

        if (view instanceof SimpleDraweeView) {
            return (SimpleDraweeView) view;
        } else if (requeireType.isInstance(view)) {
            SimpleDraweeView draweeView = null;
            ViewGroup.LayoutParams childLayoutParams;
            FrameLayout layout = new FrameLayout(view.getContext());
            // FrameLayout and RelativeLayout can overlap children, so the drawee goes straight
            // into the existing parent.
            if (view.getParent() instanceof FrameLayout) {
                FrameLayout viewGroup = (FrameLayout) view.getParent();
                childLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                draweeView = exchangeChilde(viewGroup, view, childLayoutParams);
            } else if (view.getParent() instanceof RelativeLayout) {
                RelativeLayout viewGroup = (RelativeLayout) view.getParent();
                childLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                draweeView = exchangeChilde(viewGroup, view, childLayoutParams);
            } else if (view.getParent() instanceof LinearLayout) {
                //LinearLayout 不能叠放子视图，先用 FrameLayout 包裹原视图
                LinearLayout viewGroup = (LinearLayout) view.getParent();
                childLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The wrapper takes over the original's LinearLayout params, so it occupies the
                // original's slot and weight in the row or column.
                layout.setLayoutParams(childLayoutParams);
                addToViewGroup(viewGroup, view, layout);
                // This works only because addToViewGroup already removed the view from its
                // LinearLayout; adding a view that still has a parent throws
                // IllegalStateException.
                layout.addView(view);
                draweeView = exchangeChilde(layout, view, childLayoutParams);
            } else {
                ViewParent parent = view.getParent();
            }
            return draweeView;
        }
        return null;
    }

    /**
     * Builds a plain request for the URL with the default disk cache choice and no resize,
     * rotation or postprocessing; doCache prefetches with it.
     */
    public static ImageRequest getMaskImageRequest(String url) {
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setCacheChoice(ImageRequest.CacheChoice.DEFAULT).build();
    }

    /**
     * Returns the absolute path of a PNG copy of the drawable resource, writing the copy on first
     * use, or an empty string if it could not be written.
     */
    public static String getRes(Context context, int resourceId) {
        return saveRes(context, resourceId);
    }

    private static File getResDir(Context context) {
        boolean isSdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        LogUtils.dLog("isSdCard", String.valueOf(isSdCard));
        // Uses a folder on external storage when it is mounted and otherwise one in the app's
        // cache dir, creating the folder when absent.
        File resDir = isSdCard ? new File(Environment.getExternalStorageDirectory(), "ixbetec-open") : new File(context.getCacheDir(), "ixbetec-open");
        if (!resDir.exists()) {
            resDir.mkdirs();
        }
        return resDir;
    }

    /**
     * Checks the decoded bitmap memory cache first and only then the disk cache; the disk check
     * runs synchronously on the calling thread and can block it.
     */
    public static boolean isInCache(String imageUrl) {
        return Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(imageUrl)) || Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(imageUrl));
    }

    /**
     * Builds two requests, both for the given width: the main one from the interceptor's formatted
     * URI and a low-res one from its slow URI. The drawee shows the low-res result until the main
     * image arrives. ErrorLoadListener is attached with the error drawable and width.
     */
    public static void loadImage(SimpleDraweeView imageView, String imageUrl, int width, int height, int rotate, TFOBookElementModel model) {

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageUri(imageUrl, width));
        ImageRequestBuilder slowRequestBuilder = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageSlowUri(imageUrl, width));
        // Only exact quarter turns are honoured; any other value, such as 45 or -90, forces
        // rotation 0 rather than following the image's metadata.
        switch (rotate) {
            case 90:
                requestBuilder.setRotationOptions(RotationOptions.forceRotation(90));
                slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(90));
                break;
            case 180:
                requestBuilder.setRotationOptions(RotationOptions.forceRotation(180));
                slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(180));
                break;
            case 270:
                requestBuilder.setRotationOptions(RotationOptions.forceRotation(270));
                slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(270));
                break;
            default:
                requestBuilder.setRotationOptions(RotationOptions.forceRotation(0));
                slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(0));
                break;
        }
        if (model != null) {
            // Each request gets its own ElementModelImageProcessor instance built from the same
            // model.
            requestBuilder.setPostprocessor(new ElementModelImageProcessor(model));
            slowRequestBuilder.setPostprocessor(new ElementModelImageProcessor(model));
        }
        // Resize is skipped unless both sizes are positive. With width 300 and height 0, for
        // example, the image decodes at full size, although 300 was still passed to the URI
        // formatter.
        if (width > 0 && height > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        if (width > 0 && height > 0) {
            slowRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }

        // Passing the old controller lets Fresco reuse it instead of allocating a new one on every
        // load, which matters when views are recycled.
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(slowRequestBuilder.build())
                .setImageRequest(requestBuilder.build())
                .setOldController(imageView.getController())
                .setControllerListener(new ErrorLoadListener(imageView, R.drawable.img_load_error, width))
                .build());

    }

    public static void loadSimple(SimpleDraweeView imageView, String imageUrl, int width, int height) {
        // Loads with no rotation and no postprocessor, but still uses the slow low-res request and
        // the error listener.
        loadImage(imageView, imageUrl, width, height, 0, null);
    }

    public static void pause() {
        ImagePipeline fresco = Fresco.getImagePipeline();
        // The isPaused checks make pause and resume idempotent, so repeated calls leave the
        // pipeline in the same state.
        if (fresco != null && !fresco.isPaused()) {
            fresco.pause();
        }
    }

    public static void resume() {
        ImagePipeline fresco = Fresco.getImagePipeline();
        if (fresco != null && fresco.isPaused()) {
            fresco.resume();
        }
    }

    /**
     * Decodes the drawable and writes it as PNG, which is lossless, so the quality value 90 has no
     * effect. If the output file cannot be opened, the error is logged and any file at that path
     * is removed.
     */
    private static void saveFile(Context context, File file, int drawableId) {
        FileOutputStream out = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            // Returning here still runs the finally block, but out is null, so nothing is flushed
            // or closed.
            if (bitmap == null) return;
            out = new FileOutputStream(file.getAbsolutePath());
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
            // Deleting the file keeps saveRes from treating a leftover file as a valid cached
            // copy.
            if (file.exists()) file.delete();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Files are named by resource id under res, so resource id 42 maps to res/42.png. An existing
     * file is returned at once without decoding the resource again.
     */
    private static String saveRes(Context context, int resourceId) {
        File resDir = new File(getResDir(context), "res");
        File file = new File(resDir, resourceId + ".png");
        if (!resDir.exists()) {
            resDir.mkdirs();
        }
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        saveFile(context, file, resourceId);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        // An empty string signals that no PNG could be written, for example when the resource does
        // not decode to a bitmap.
        return "";
    }

    /**
     * Shows the model's image, sized by its scaled element_width and element_height, rotated by
     * its final rotation and postprocessed from the model. An ImageView gets a drawee stacked over
     * it with a new hierarchy: no fade, a solid colour placeholder, a progress bar and the error
     * drawable on failure. Any other view type returns null, as does an ImageView whose parent
     * layout is not handled.
     */
    public static SimpleDraweeView showImgaeDrawee(View view, TFOBookElementModel model, ScalingUtils.ScaleType scaleType) {
        GenericDraweeHierarchy hierarchy = null;
        SimpleDraweeView draweeView = null;
        GenericDraweeHierarchyBuilder hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(view.getResources())
                .setFadeDuration(0)
                .setActualImageScaleType(scaleType)
                .setProgressBarImage(new com.facebook.drawee.drawable.ProgressBarDrawable())
                .setPlaceholderImage(new ColorDrawable(Color.parseColor("#eef0f5")), ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(R.drawable.img_load_error, ScalingUtils.ScaleType.FIT_CENTER);

        if (view instanceof SimpleDraweeView) {
            draweeView = (SimpleDraweeView) view;
            // The existing hierarchy is kept, so scaleType and the settings built above apply only
            // when the view has no hierarchy yet.
            hierarchy = draweeView.getHierarchy();
        } else if (view instanceof ImageView) {
            draweeView = getDraweeView(view, ImageView.class);
        } else {
            return null;
        }
        if (draweeView != null) {
            draweeView.setHierarchy(hierarchy == null ? hierarchyBuilder.build() : hierarchy);
            // The sizes come from getScaledSize keyed by element attribute names; the width also
            // goes to both URI formatters.
            int height = model.getScaledSize("element_height");
            int width = model.getScaledSize("element_width");
            // Both URIs come from the model's expanded image content, so the model must carry it.
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageUri(model.getImageContentExpand().getImageUrl(), width));
            ImageRequestBuilder slowRequestBuilder = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageSlowUri(model.getImageContentExpand().getImageUrl(), width));
            // As in loadImage, resize is applied only when both sizes are positive.
            if (width > 0 && height > 0) {
                requestBuilder.setResizeOptions(new ResizeOptions(width, height));// target view's with and height
                slowRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }
            // Uses the same quarter-turn mapping as loadImage: any other value forces rotation 0.
            switch (model.getImageContentExpand().getFinalRotation()) {
                case 90:
                    requestBuilder.setRotationOptions(RotationOptions.forceRotation(90));
                    slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(90));
                    break;
                case 180:
                    requestBuilder.setRotationOptions(RotationOptions.forceRotation(180));
                    slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(180));
                    break;
                case 270:
                    requestBuilder.setRotationOptions(RotationOptions.forceRotation(270));
                    slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(270));
                    break;
                default:
                    requestBuilder.setRotationOptions(RotationOptions.forceRotation(0));
                    slowRequestBuilder.setRotationOptions(RotationOptions.forceRotation(0));
                    break;
            }
            // Unlike loadImage, the postprocessor is always set here and no controller listener is
            // attached.
            requestBuilder.setPostprocessor(new ElementModelImageProcessor(model));
            slowRequestBuilder.setPostprocessor(new ElementModelImageProcessor(model));
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(slowRequestBuilder.build())
                    .setImageRequest(requestBuilder.build())
                    .setOldController(draweeView.getController())
                    .build());
        }
        return draweeView;
    }

    /**
     * 仅在 TRIM_MEMORY_MODERATE 级别时清理 Fresco 内存缓存
     *
     * @param level 系统回调的内存级别
     * @see ComponentCallbacks2#onTrimMemory(int)
     */
    public static void trimMemory(int level) {
        // TRIM_MEMORY_COMPLETE (80) is a more severe level, yet it fails the equality filter, so
        // nothing is cleared for it. With no scheduler set, the chain runs synchronously on the
        // calling thread, and any error is logged through Timber.
        Observable.defer((Func0<Observable<Integer>>) () -> Observable.just(level))
                .filter(level1 -> level == ComponentCallbacks2.TRIM_MEMORY_MODERATE)
                .subscribe(level1 -> {
                    clearMemoryCaches();
                }, throwable -> {
                    Timber.e(throwable);
                });
    }

    /**
     * Loads a URL at an explicit size into a SimpleDraweeView or into a drawee stacked over an
     * ImageView, handling hierarchies as the model overload does. No rotation, postprocessor or
     * listener is set.
     */
    public static SimpleDraweeView showImgaeDrawee(View view, String imageUrl, int width, int height, ScalingUtils.ScaleType scaleType) {
        GenericDraweeHierarchy hierarchy = null;
        SimpleDraweeView draweeView = null;
        GenericDraweeHierarchyBuilder hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(view.getResources())
                .setFadeDuration(0)
                .setActualImageScaleType(scaleType)
                .setProgressBarImage(new com.facebook.drawee.drawable.ProgressBarDrawable())
                .setPlaceholderImage(new ColorDrawable(Color.parseColor("#eef0f5")), ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(R.drawable.img_load_error, ScalingUtils.ScaleType.FIT_CENTER);

        if (view instanceof SimpleDraweeView) {
            draweeView = (SimpleDraweeView) view;
            hierarchy = draweeView.getHierarchy();
        } else if (view instanceof ImageView) {
            draweeView = getDraweeView(view, ImageView.class);
        } else {
            return null;
        }
        if (draweeView != null) {
            draweeView.setHierarchy(hierarchy == null ? hierarchyBuilder.build() : hierarchy);
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageUri(imageUrl, width));
            // Unlike the other loaders, the low-res request here uses the same formatted URI as
            // the main one, not the slow URI.
            ImageRequestBuilder slowRequestBuilder = ImageRequestBuilder.newBuilderWithSource(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageUri(imageUrl, width));
            if (width > 0 && height > 0) {
                requestBuilder.setResizeOptions(new ResizeOptions(width, height));// target view's with and height
                slowRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(slowRequestBuilder.build())
                    .setImageRequest(requestBuilder.build())
                    .setOldController(draweeView.getController())
                    .build());
        }
        return draweeView;
    }

    public static void initRes(Context context) {
    }
}
