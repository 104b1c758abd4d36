/*
 * Shows one book-cover area, sized and placed from a BookCoverModuleAreaItem scaled by scaleValue.
 * setCoverData must run first, because onDraw and getCoverFile both read coverItem. The image
 * comes from the first source available, in this order: the inherited cropBitmap, the given URI,
 * the item's background image, then a bundled asset. Remote loads go through Picasso. A
 * pass-through transformation keeps the decoded bitmap in the bitmap field, and the load callbacks
 * post a message to the handler, which then adjusts the image matrix. When the item's image type
 * is 1, onDraw draws the picture clipped to a circle.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.models.BookCoverModuleAreaItem;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;

/**
 * <p/>
 * # 基础封面可交互图片控件
 */
public class BookCoverPreviewScalableCropImageView extends ScalableCropImageView {
    /**
     * Set only by setCoverData and used without a null check afterwards.
     */
    private BookCoverModuleAreaItem coverItem;

    public BookCoverPreviewScalableCropImageView(Context context) {
        super(context );
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Only image type 1 gets the circular drawing; every other type uses the parent's onDraw.
        if (coverItem.getImageType() == 1) {
            // Uses cropBitmap if present, otherwise the Picasso-decoded bitmap. It draws that
            // source through the current image matrix onto a view-sized layer, cuts the layer to a
            // circle and draws the circle at the origin. The radius is half the shorter side,
            // rounded: a 300x201 view gives 100.5 + 0.5, which is radius 101.
            Bitmap source = null;
            if (this.cropBitmap != null) {
                source = this.cropBitmap;
            } else if (bitmap == null) {
                // With nothing decoded yet, the parent draws normally and no circle is made.
                super.onDraw(canvas);
                return;
            } else {
                source = bitmap;
            }
            // 得到初次的变化矩阵
            Matrix matrix = getImageMatrix();
            // 新建一个和当前View大小的Bitmap
            Bitmap layer = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            // 定义画布来处理
            Canvas layerCanvas = new Canvas();
            // 初始化画笔
            Paint paint = new Paint();
            // 抗锯齿
            paint.setAntiAlias(true);
            // 过滤画布
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // 设置画布要画在哪个Bitmap上
            layerCanvas.setBitmap(layer);
            // 画图
            layerCanvas.drawBitmap(source, matrix, paint);
            // 实现圆形
            layer = makeCircle(layer,
                    (int) (0.5D + Math.min(this.getWidth(), this.getHeight()) / 2.0F));
            // 画画
            canvas.drawBitmap(layer, 0.0F, 0.0F, paint);
            // 回收Bitmap
            layer.recycle();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 把一个Bitmap变成圆形
     *
     * @param source 原图，处理后会被回收
     * @param radius 圆的半径
     * @return 圆形的Bitmap
     */
    private Bitmap makeCircle(Bitmap source, int radius) {
        // An odd shorter side gives a diameter one pixel larger: radius 101 gives diameter 202.
        int diameter = radius * 2;
        int width = source.getWidth();
        int height = source.getHeight();
        // 裁剪成正方形
        Bitmap squared;
        // Crops to a centred square. A 300x200 source starts at x 50 and keeps 200x200.
        if (height > width)
            squared = Bitmap.createBitmap(source, 0, (height - width) / 2, width, width);
        else if (height < width)
            squared = Bitmap.createBitmap(source, (width - height) / 2, 0, height, height);
        else
            squared = source;
        // 缩放到直径大小
        Bitmap scaled;
        // Rescales only when the square is not already the diameter in size.
        if ((squared.getWidth() == diameter) && (squared.getHeight() == diameter))
            scaled = squared;
        else
            scaled = Bitmap.createScaledBitmap(squared, diameter, diameter, true);
        Bitmap output = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // The layer is cleared to transparent and an opaque circle is drawn as a mask. SRC_IN then
        // keeps the scaled pixels only where that circle lies, so the corners stay transparent.
        outputCanvas.drawARGB(0, 0, 0, 0);
        outputCanvas.drawCircle(scaled.getWidth() / 2, scaled.getHeight() / 2,
                scaled.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        outputCanvas.drawBitmap(scaled, rect, rect, paint);
        // The source is recycled here, so the caller must not use it after the call. When squared
        // or scaled is the same object, recycle is simply called on it again.
        source.recycle();
        squared.recycle();
        scaled.recycle();
        return output;
    }


    public void setCoverData(String bgPicpath, BookCoverModuleAreaItem
            coverItem, float scaleValue, String uriStr, boolean touchable) {

        this.coverItem = coverItem;// 保存data数据
        // 设置属性
        setScaleValue(scaleValue);// 放大缩小系数
        setTouchable(touchable);// 可触摸性
        // 用当前布局设置layoutParams
        float width = coverItem.getWidth() * scaleValue;
        float height = coverItem.getHeight() * scaleValue;
        AbsoluteLayout.LayoutParams la = new AbsoluteLayout.LayoutParams((int) width, (int) height, (int)
                (coverItem.getLeft() * scaleValue), (int) (coverItem.getTop() * scaleValue));
        setLayoutParams(la);
        // getBgColor supplies hex digits without the '#'. Color.parseColor throws
        // IllegalArgumentException if the result is malformed.
        setBackgroundColor(Color.parseColor("#" + coverItem.getBgColor()));
        // 装载图片
        float scale = 0;
        String bgImg = coverItem.getBgImage();
        // The matrix scale depends on the source. For cropBitmap it is the larger of the two
        // ratios, so the bitmap covers the whole area: a 200x300 area and a 100x100 bitmap give
        // max(2, 3) = 3. Remote loads use a fixed 3, and the asset branch assumes a 432x602 image.
        if (cropBitmap != null) {
            setImageBitmap(cropBitmap);
            float scaleX = width / cropBitmap.getWidth();
            float scaleY = height / cropBitmap.getHeight();
            scale = Math.max(scaleX, scaleY);
        } else if (uriStr != null && uriStr.length() > 0) {
            loadCoverImage(uriStr, coverItem.getWidth(), coverItem.getHeight(), bgPicpath, coverItem.getCode());
            scale = 3.0f;
        } else if (bgImg != null && bgImg.length() > 0) {
            loadCoverImage(bgImg, coverItem.getWidth(), coverItem.getHeight(), bgPicpath, coverItem.getCode());
            scale = 3.0f;
        } else {
            loadAssetCover(bgPicpath, coverItem.getCode(), null);
            float scaleX = width / 432.0f;
            float scaleY = height / 602.0f;
            scale = Math.max(scaleX, scaleY);
        }

        // 设置缩放
        Matrix matrix = getImageMatrix();
        // postScale applies after whatever transform the current matrix already holds, and the
        // matrix is then set back on the view.
        matrix.postScale(scale, scale);
        setImageMatrix(matrix);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, and the
     * messages run there. It reads the current x and y scales, values[0] and values[4]. Message 1
     * divides them out, so a scale of 3 becomes 3 × 1/3 = 1. Message 2 sets each axis to view size
     * over drawable size. For example, a 200 px view and a 432 px drawable end at 0.463, because
     * the target is divided by the current scale.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ImageView imageView = (ImageView) msg.obj;
            imageView.setScaleType(ScaleType.MATRIX);// 设置方式为matrix
            Matrix matrix = imageView.getImageMatrix();// 取图片变化矩阵
            float[] values = new float[9];
            matrix.getValues(values);
            System.out.println((values[0] * imageView.getWidth()) + "****" + (values[4] * imageView.getHeight()));
            matrix.postTranslate(0, 0);
            // 缩放
            switch (msg.what) {
                case 1:
                    matrix.postScale(1 / values[0], 1 / values[4]);
                    break;
                case 2:
                    Drawable drawable = imageView.getDrawable();
                    float scaleX = imageView.getWidth() / (float) drawable.getIntrinsicWidth();
                    float scaleY = imageView.getHeight() / (float) drawable.getIntrinsicHeight();
                    matrix.postScale(scaleX / values[0], scaleY / values[4]);
                    break;
                default:
                    break;
            }
            // 设置图片变换矩阵
            imageView.setImageMatrix(matrix);
        }
    };
    // bitmap缓存
    Bitmap bitmap;

    final void loadAssetCover(String bgPicpath, String code, Callback callback) {
        String uriStr = "";
        if (StringUtil.isEqual(bgPicpath, "8")) {
            uriStr = "file:///android_asset/bookcover/" + bgPicpath + "_" + code + ".png";
        } else {
            uriStr = "file:///android_asset/bookcover/" + bgPicpath + "_" + code + ".jpg";
        }
        // Without a callback the load gives no notice when it finishes, so the handler is not
        // triggered.
        if (callback == null) {
            PicUtil.getPicasso().load(uriStr).into(this);
        } else {
            PicUtil.getPicasso().load(uriStr).into(this, callback);
        }
    }



    /**
     * <p/>
     * 加载图片并处理事件
     *
     * @param uriStr
     * @param width
     * @param height
     * @param bgPicpath
     * @param code
     */
    private void loadCoverImage(final String uriStr, float width, float height, final String bgPicpath, final String
            code) {

        // FIT_XY applies while loading; the handler switches the view to MATRIX once the load
        // finishes.
        setScaleType(ScaleType.FIT_XY);
        // The request is resized to the item size times scaleValue, which matches this view's
        // layout size.
        Picasso.with(getContext()).load(uriStr).c().resize((int) (width * scaleValue), (int) (height * scaleValue)).a
                (R.drawable.icon_default_pic_640_640_f5f5f5).transform(new Transformation() {

            @Override
            public Bitmap transform(Bitmap bitmap2) {
                // Returns its input unchanged. It only keeps a reference in bitmap for the
                // circular drawing in onDraw.
                bitmap = bitmap2;
                return bitmap2;
            }

            @Override
            public String key() {
                // Adding uriStr to the key keeps one cache entry per address for this
                // transformation.
                return "BookCoverPreviewScalableCropImageView" + uriStr;
            }
        }).into(this, new Callback() {
            @Override
            public void onError() {
                // 加载默认空白封面
                loadAssetCover(bgPicpath, code, new Callback() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onSuccess() {
                        // 发送信息
                        handler.sendMessage(handler.obtainMessage(2, BookCoverPreviewScalableCropImageView.this));
                    }
                });

            }

            @Override
            public void onSuccess() {
                // 发送信息到ui线程
                handler.sendMessage(handler.obtainMessage(1, BookCoverPreviewScalableCropImageView.this));
            }
        });
    }


    /**
     * 获取当前封面保存所需的文件
     *
     * @param baseName
     * @return
     * @throws java.io.IOException
     */
    public File getCoverFile(String baseName) throws IOException {
        // Passes the item's code to the inherited createCoverFile, so setCoverData must have run
        // first.
        return createCoverFile(baseName, this.coverItem.getCode());
    }
}
