/*
 * A Fresco postprocessor that crops a decoded image to the part a book element shows. When the
 * element has a mask image, it also clears every pixel where the scaled mask is fully transparent.
 * process runs an RxJava chain synchronously: map works out the crop rectangle from the element's
 * image-content data and copies that region through Fresco's platform bitmap factory. flatMap then
 * either passes the copy on or fetches the mask through getMaskBitmapRef. The first result is
 * cloned for Fresco, and the chain's own reference is closed in finally.
 */
package cn.ixbetec.open.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.BasePostprocessor;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * 描述：图片缩放裁剪滤镜
 */
public class ElementModelImageProcessor extends BasePostprocessor {

    /**
     * Element whose image-content data and mask drive each process call.
     */
    TFOBookElementModel model;

    public ElementModelImageProcessor(TFOBookElementModel model) {
        this.model = model;
    }

    @Override
    public String getName() {
        return "ElementModelImageProcessor";
    }

    private Observable<CloseableReference<Bitmap>> getMaskBitmapRef(final TFOBookElementModel elementModel, final CloseableReference<Bitmap> sourceDmpRef) {
        // defer delays the mask fetch until flatMap subscribes, so each subscription starts its
        // own fetch.
        return Observable.defer(new Func0<Observable<CloseableReference<Bitmap>>>() {
            @Override
            public Observable<CloseableReference<Bitmap>> call() {
                return Observable.create(new Observable.OnSubscribe<CloseableReference<Bitmap>>() {
                    @Override
                    public void call(final Subscriber<? super CloseableReference<Bitmap>> subscriber) {
                        // It emits nothing when the mask is empty, so callers only use it when a
                        // mask image is set.
                        if (!TextUtils.isEmpty(elementModel.getElementMaskImage())) {
                            // CallerThreadExecutor runs the callbacks on whatever thread delivers
                            // the mask, while process stays blocked waiting.
                            Fresco.getImagePipeline().fetchDecodedImage(FrescoUtils.
                                            getMaskImageRequest(elementModel.getElementMaskImage()), this)
                                    .subscribe(new BaseBitmapDataSubscriber() {
                                @Override
                                public void onNewResultImpl(final Bitmap bitmap) {
                                    // A null mask bitmap lets the cropped image through unmasked.
                                    if (bitmap != null) {
                                        // The cropped bitmap is edited in place, so the same
                                        // reference that was passed in is emitted.
                                        Bitmap sourceBitmap = sourceDmpRef.get();

                                        // 遮罩缩放到原图大小，透明像素处将原图置为透明
                                        Bitmap srcBitmap = Bitmap.createScaledBitmap(bitmap,
                                                sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                                                false);
                                        for (int i = 0; i < srcBitmap.getWidth(); i++) {
                                            for (int j = 0; j < srcBitmap.getHeight(); j++) {
                                                // Only a pixel equal to 0 (alpha and all color bits
                                                // zero) clears the source pixel; a mask pixel that
                                                // is partly transparent, or transparent but with
                                                // color bits set, leaves it as is.
                                                int pixel = srcBitmap.getPixel(i, j);
                                                if (pixel == 0) {
                                                    sourceBitmap.setPixel(i, j, 0);
                                                }
                                            }
                                        }
                                    }
                                    subscriber.onNext(sourceDmpRef);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onFailureImpl(DataSource dataSource) {
                                    // The failure cause becomes an error, which
                                    // toBlocking().first() rethrows out of process.
                                    subscriber.onError(dataSource.getFailureCause());
                                }
                            }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
                        }
                    }
                });
            }
        });
    }


    /**
     * 处理图片显示适配
     *
     * @param bitmap           图片bitmap
     * @param bitmapFactory    创建Bitmap的工厂类
     * @return 缓存实体
     */
    @Override
    public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
        // Starts as null so the finally block can safely close it even if the chain throws before
        // assigning it.
        CloseableReference<Bitmap> bitmapRef = null;

        try {
            bitmapRef = Observable.just(bitmap).map(new Func1<Bitmap, CloseableReference<Bitmap>>() {
                @Override
                public CloseableReference<Bitmap> call(Bitmap bitmap) {

                    if (!TextUtils.isEmpty(model.getElementMaskImage())) {
                        // Applied only when a mask will later write transparent pixels into the
                        // crop.
                        bitmap.setHasAlpha(true);
                    }

                    //计算比例
                    float scale = getScale(bitmap.getWidth(), bitmap.getHeight());
                    // Offsets are converted from element units into decoded pixels. Example:
                    // startPointX -150, imageScale 1.5 and scale 2 give -150 / 1.5 * 2 = -200,
                    // which abs turns into 200.
                    int startX = Math.abs((int) (model.getImageContentExpand().getImageStartPointX() /
                            model.getImageContentExpand().getImageScale() * scale));
                    int startY = Math.abs(
                            (int) (model.getImageContentExpand().getImageStartPointY()
                                    / model.getImageContentExpand().getImageScale() * scale));
                    int width = (int) (model.getContentWidth() /model.getImageContentExpand().getImageScale() * scale);
                    int height = (int) (model.getContentHeight()/model.getImageContentExpand().getImageScale() * scale);

                    startX = Math.max(startX, 0);
                    startY = Math.max(startY, 0);

//                    不要超出边界
                    if (startX + width > bitmap.getWidth()) {
                        width = bitmap.getWidth() - startX;
                    }
                    if (startY + height > bitmap.getHeight()) {
                        height = bitmap.getHeight() - startY;
                    }

                    // A negative size means the start lies past the bitmap's edge; the crop then
                    // falls back to the full extent from 0.
                    if (width < 0) {
                        width = bitmap.getWidth();
                        startX = 0;
                    }
                    if (height < 0) {
                        height = bitmap.getHeight();
                        startY = 0;
                    }

                    // Returns a new reference that the chain now owns; the input bitmap stays with
                    // Fresco.
                    return Fresco.getImagePipelineFactory().getPlatformBitmapFactory().createBitmap(bitmap, startX, startY, width, height);
                }
            }).flatMap(new Func1<CloseableReference<Bitmap>, Observable<CloseableReference<Bitmap>>>() {
                @Override
                public Observable<CloseableReference<Bitmap>> call(final CloseableReference<Bitmap> reference) {

                    if (!TextUtils.isEmpty(model.getElementMaskImage())) {
                        return getMaskBitmapRef(model, reference);
                    } else {
                        return Observable.just(reference);
                    }
                }
            }).toBlocking().first();
            // The clone gives Fresco its own reference, while finally closes the chain's one, so
            // the bitmap lives until Fresco closes its copy.
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            // Runs on success and on failure, so the chain's reference is never left open.
            CloseableReference.closeSafely(bitmapRef);
        }

    }

    /**
     * 缩放比例
     *
     * @return 缩放比例
     */
    private float getScale(int realWidth, int realHeight) {
        float scale;
        // Scale is the decoded size over the element's recorded image size, taking the smaller
        // axis. A rotation whose remainder is above 0 swaps the axes: at 90, a 1000x800 decode
        // against width 400 and height 500 gives min(1000/500, 800/400) = 2. Java's % keeps the
        // sign, so -90 takes the unrotated branch.
        if (model.getImageContentExpand().getFinalRotation() % 180 > 0) {
            //旋转90/270度时交换宽高
            scale = Math.min(realWidth / model.getImageContentExpand().getImageHeight(), realHeight / model
                    .getImageContentExpand().getImageWidth());
        } else {
            scale = Math.min(realWidth / model.getImageContentExpand().getImageWidth(), realHeight /
                    model.getImageContentExpand().getImageHeight());

        }
        return scale;
    }
}
