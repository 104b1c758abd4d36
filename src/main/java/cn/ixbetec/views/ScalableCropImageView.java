/*
 * Shows one bitmap fitted to the view and, when touch is on, lets the user drag and pinch-zoom it
 * through an image matrix, then exports the visible region as a temp image file. The touch
 * listener rebuilds matrix from savedMatrix on each move, and on finger-up stores the image's
 * on-screen bounds in cropRect. getCroppedImage reads matrix, cropRect, scaledWidth and
 * scaledHeight to choose between cropping the source file and rendering the view. A cover image
 * must be set first, and sizes come from getWidth and getHeight, so results depend on the view
 * having been laid out.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.StorageUtil;
import cn.ixbetec.utils.ImageFactory;
import cn.ixbetec.views.photoedit.Utils;

import com.lightbox.android.photoprocessing.utils.MediaUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ScalableCropImageView extends ImageView {
    protected Bitmap bitmap;
    /**
     * Divisor for the exported crop size and multiplier for saveImageToFile; set from the XML
     * attribute or setScaleValue.
     */
    protected float scaleValue = 1.0f;
    private boolean touchable;
    View.OnClickListener modifyListener;
    private String imagePath;
    /**
     * 0 idle, 1 dragging with one finger, 2 pinching; only modes 1 and 2 change the matrix on a
     * move.
     */
    int touchMode = 0;
    /**
     * Scale factors last read from the matrix; getCroppedImage multiplies scaledWidth and
     * scaledHeight by them.
     */
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    float[] matrixValues = new float[9];
    Matrix matrix = new Matrix();
    float oldDistance = 0;
    /**
     * midPoint is the pinch pivot, fixed when the second finger lands; lastPoint holds the first
     * finger's down position and is not moved during the gesture.
     */
    PointF midPoint, lastPoint = new PointF();
    /**
     * Transform at gesture start, so each move applies the total offset or scale since then
     * instead of adding up per-event deltas.
     */
    Matrix savedMatrix = new Matrix();
    /**
     * Bounds of the displayed image in view coordinates as of the last finger-up; starts as the
     * fitted bitmap's full size.
     */
    Rect cropRect = new Rect();
    /**
     * Size of the bitmap after fitBitmapToView, the unscaled base that the matrix scale
     * multiplies.
     */
    float scaledWidth, scaledHeight;

    public ScalableCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ScalableCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableCropImageView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public ScalableCropImageView(Context context, AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setScaleType(ScaleType.MATRIX);
        // Attribute index 0 is touchable, 1 the scale value, 2 a cover drawable, which must be a
        // BitmapDrawable or the cast throws; the array is recycled in finally even then.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScalableCropImageView, defStyleAttr, defStyleRes);
        try {
            setTouchable(array.getBoolean(0, false));
            setScaleValue(array.getFloat(1, 1));
            BitmapDrawable bitmapDrawable = (BitmapDrawable) array.getDrawable(2);
            setCoverBitmap(bitmapDrawable == null ? null : bitmapDrawable.getBitmap());
        } finally {
            array.recycle();
        }

    }

    /**
     * Only installs the gesture listener; passing false does not remove one already set, it only
     * changes how setModifyListener wires its listener.
     */
    public void setTouchable(boolean touchable) {
        if (touchable)
            setOnTouchListener(new TouchListener());
        this.touchable = touchable;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * With touch on, the gesture listener returns true for every event, so a plain click listener
     * would never fire; TouchListener calls this listener itself on a tap.
     */
    public void setModifyListener(OnClickListener modifyListener) {
        this.modifyListener = modifyListener;
        if (!touchable) {
            setOnClickListener(modifyListener);
        }
    }

    /**
     * A null bitmap is ignored and the current image kept. Otherwise the old bitmap is recycled,
     * the new one scaled to the view's current size, shown with an identity matrix so it starts at
     * the view's top-left, and fitted.
     */
    public void setCoverBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (this.bitmap != null) {
            if (!this.bitmap.isRecycled()) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
        this.bitmap = Utils.rotateBitmap(new ImageFactory().scaleBitmap(bitmap,getWidth(),getHeight()), 0);
        setImageBitmap(this.bitmap);
        Matrix matrix = new Matrix();
        matrix.setTranslate(0, 0);
        setImageMatrix(matrix);

        fitBitmapToView();
    }

    /**
     * Unlike the Bitmap overload, this always turns gesture handling on and removes the click
     * listener, whatever touchable says. The path is stored before the empty check, so an empty
     * path still replaces the one getCroppedImage reads.
     */
    public void setCoverBitmap(String imagePath) {
        setOnTouchListener(new TouchListener());
        setOnClickListener(null);
        this.imagePath = imagePath;
        if (TextUtils.isEmpty(imagePath))
            return;
        if (this.bitmap != null) {
            if (!this.bitmap.isRecycled()) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
        // The rotation comes from the same MediaUtils.a call that getCroppedImage applies to the
        // source file, so both stay in the same orientation.
        this.bitmap = Utils.rotateBitmap(new ImageFactory().loadBitmap(imagePath,getWidth(),getHeight()), MediaUtils.a(imagePath));
        setImageBitmap(this.bitmap);
        Matrix matrix = new Matrix();
        matrix.setTranslate(0, 0);
        setImageMatrix(matrix);

        fitBitmapToView();
    }

    /**
     * Landscape or square images are capped at the view height, portrait ones at the view width,
     * keeping the aspect ratio. Example: 2000x1000 in a view 800 high gives ratio 2, height 800,
     * width 1600. A zero view size skips the cap.
     */
    private void fitBitmapToView() {
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float ratio = bitmapWidth / bitmapHeight;
        if (ratio >= 1) {
            if (getHeight() > 0 && bitmapHeight > getHeight()) {
                bitmapHeight = getHeight();
                bitmapWidth = bitmapHeight * ratio;
            }
        } else {
            if (getWidth() > 0 && bitmapWidth > getWidth()) {
                bitmapWidth = getWidth();
                bitmapHeight = bitmapWidth / ratio;
            }
        }

        // cropRect and the scaled size are reset here, so an earlier pan or zoom no longer counts.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth), (int) (bitmapHeight), false);
        cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        scaledWidth = bitmap.getWidth();
        scaledHeight = bitmap.getHeight();
        setImageBitmap(bitmap);
    }

    /**
     * 触摸事件，移动，放大缩小
     */
    class TouchListener implements OnTouchListener {
        /**
         * Ends up as the point farthest from the down position seen so far; the finger-up tap test
         * uses it.
         */
        private PointF downPoint = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView view = (ImageView) v;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchMode = 1;
                    savedMatrix.set(view.getImageMatrix());
                    matrix.set(savedMatrix);
                    lastPoint.set(event.getX(), event.getY());
                    downPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dist = distance(lastPoint, downPoint);
                    PointF currentPoint = new PointF(event.getX(), event.getY());
                    float currentDist = distance(lastPoint, currentPoint);
                    // Example: down at (100,100), move to (103,100), then back to (101,100):
                    // downPoint stays (103,100), so the gesture counts as a 3 px tap.
                    if (currentDist > dist) {
                        downPoint.set(event.getX(), event.getY());
                    }
                    if (touchMode == 1) {
                        // Offsets are from the down position, not the previous move, which is why
                        // matrix is rebuilt from savedMatrix first.
                        float dx = event.getX() - lastPoint.x;
                        float dy = event.getY() - lastPoint.y;
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    } else if (touchMode == 2) {
                        float newDist = spacing(event);
                        if (newDist > 10) {
                            // Relative to the spacing when the second finger landed: 100 px apart
                            // then and 150 now gives scale 1.5 around midPoint. Spacings of 10 px
                            // or less are skipped, so a near-zero distance is never used.
                            float scale = newDist / oldDistance;
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchMode = 0;
                    // Values 0 and 4 are the x and y scale, 2 and 5 the translation. Example:
                    // scaledWidth 1600, scale 1.5, translation x -200 gives left -200 and right
                    // 2200.
                    matrix.getValues(matrixValues);
                    scaleX = matrixValues[0];
                    scaleY = matrixValues[4];
                    float currentWidth = scaledWidth * scaleX;
                    float currentHeight = scaledHeight * scaleY;
                    cropRect.set((int) (matrixValues[2]), (int) (matrixValues[5]),
                                    (int) (matrixValues[2] + currentWidth),
                                    (int) (matrixValues[5] + currentHeight)
                    );
                    // A tap is a gesture whose farthest point stayed under 5 px from where it
                    // started.
                    if (modifyListener != null) {
                        if (distance(lastPoint, downPoint) < 5) {
                            modifyListener.onClick(v);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDistance = spacing(event);
                    // Pinch mode starts only when the two fingers are more than 10 px apart; the
                    // matrix snapshot makes the zoom build on the current transform.
                    if (oldDistance > 10f) {
                        touchMode = 2;
                        midPoint = calcMidPoint(event);
                        savedMatrix.set(view.getImageMatrix());
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one of two fingers ends the gesture; the remaining finger does not
                    // drag until a new down.
                    touchMode = 0;
                    break;
            }
            view.setImageMatrix(matrix);
            updateScaleState();
            return true;// indicate event was handled
        }
    }

    /**
     * During a pinch, if the scale read from matrix drops below 1, matrix is replaced by a plain
     * scale of 1, which also drops any translation; the next move rebuilds it from savedMatrix.
     */
    final void updateScaleState() {
        matrix.getValues(matrixValues);
        scaleX = matrixValues[0];
        scaleY = matrixValues[0];
        if (touchMode == 2) {
            if (scaleX < 1 || scaleY < 1) {
                matrix.setScale(1f, 1f);
            }
            matrix.postScale(1f, 1f);
        }
    }

    /**
     * 计算两个触点之间的距离
     */
    static float spacing(MotionEvent event) {
        // Uses only pointer indices 0 and 1, so the event must carry at least two pointers; it is
        // called only on pointer-down and in pinch mode.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Straight-line distance between two points, used for the tap test.
     */
    static float distance(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两个触点的中点
     */
    static PointF calcMidPoint(MotionEvent event) {
        // Taken once per pinch; it stays the pivot while the fingers move.
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    /**
     * The source file is cropped only when the image's top-left is at or beyond the view origin
     * and its right and bottom edges reach the view size. Otherwise the visible view is rendered.
     * The output is the view size divided by scaleValue: 600x400 with scaleValue 2 gives 300x200.
     * Returns null if no image path is set on the crop branch.
     */
    public String getCroppedImage() {
        String resultPath = null;
        matrix.getValues(matrixValues);
        float x = matrixValues[2];
        float y = matrixValues[5];
        int resultWidth = (int) (getWidth() / scaleValue);
        int resultHeight = (int) (getHeight() / scaleValue);
        // x and y are the image translation; neither being positive means the image covers the
        // view's top-left corner.
        if (!(x > 0) && !(y > 0) && (Math.abs(cropRect.right) >= getWidth() || Math.abs(cropRect.right) <= 0) && (Math.abs(cropRect.bottom) >= getHeight() || Math.abs(cropRect.bottom) <= 0)) {
            if (imagePath != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                // Decodes the file at full resolution, then scales it to the size the image has on
                // screen, so the crop offsets from cropRect map one to one onto its pixels.
                Bitmap sourceBitmap = BitmapFactory.decodeFile(imagePath);
                sourceBitmap = Utils.rotateBitmap(sourceBitmap, MediaUtils.a(imagePath));
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) (scaledWidth * scaleX), (int) (scaledHeight * scaleY), false);
                // The bitmap was just scaled to these sizes, so both ratios are about 1 and the
                // crop is about the view size. Example: cropRect left -200, top -100 in a 600x400
                // view crops 600x400 from (200,100), then scales to resultWidth by resultHeight.
                float xRatio = sourceBitmap.getWidth() / (scaledWidth*scaleX);
                float yRatio = sourceBitmap.getHeight() / (scaledHeight * scaleY);
                float expectW = xRatio * getWidth();
                float expectH = yRatio * getHeight();
                Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, Math.abs(cropRect.left), Math.abs(cropRect.top), (int) expectW, (int) expectH);
                resultBitmap = Bitmap.createScaledBitmap(resultBitmap, resultWidth, resultHeight, false);
                try {
                    resultPath = StorageUtil.createTempImageFile().getAbsolutePath();
                    new ImageFactory().saveBitmap(resultBitmap, resultPath);
                    resultBitmap.recycle();
                } catch (FileNotFoundException e) {
                }
            }
        } else {
            resultPath = getSaveImagePath();
        }
        return resultPath;
    }

    /**
     * Renders the view as drawn, over white, into a bitmap the size of the view and saves it;
     * unlike the crop branch the result is not divided by scaleValue. The background color is
     * changed for the draw and set to another value afterwards. Returns an empty string if the
     * file cannot be created.
     */
    private String getSaveImagePath() {
        String imgPath = "";
        int w = getWidth();
        int h = getHeight();
        setBackgroundColor(0xffffff);
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        canvas.drawColor(Color.WHITE);
        draw(canvas);
        setBackgroundColor(0x14000000);
        if (bmp == null) {
            return imgPath;
        }
        bmp = Bitmap.createScaledBitmap(bmp, w, h, false);
        File file;
        try {
            file = StorageUtil.createTempImageFile();
            new ImageFactory().saveBitmap(bmp, file.getAbsolutePath());
            imgPath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            imgPath = "";
        }
        return imgPath;
    }

    /**
     * Compresses the source file into a file from StorageUtil.createImageFile named targetName
     * plus .jpg, sized to the view times scaleValue: 300x200 with scaleValue 2 gives 600x400. A
     * null source returns null without creating a file.
     */
    public File saveImageToFile(String sourceFile, String targetName) throws IOException {
        if (sourceFile == null) {
            return null;
        }
        int setcoverWidth = (int) (getWidth() * scaleValue);
        int setcoverHeight = (int) (getHeight() * scaleValue);
        File file = StorageUtil.createImageFile(targetName + ".jpg");
        ImageFactory imageFactory = new ImageFactory();
        imageFactory.compressImageToFile(sourceFile, file.getAbsolutePath(), setcoverWidth, setcoverHeight, 800, false);
        return file;
    }
}
