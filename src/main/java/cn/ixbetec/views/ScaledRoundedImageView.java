/*
 * Rounded image view with the same aspect-ratio measuring as ScaledImageView: RoundedImageView
 * measures first, then onMeasure replaces one side with a value derived from widthRatio and
 * heightRatio and keeps the other; the ratios come from constructor arguments or from the
 * ScaledImageView styleable, and a widthRatio of -1 keeps the measured size.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.ixbetec.R;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class ScaledRoundedImageView extends RoundedImageView {

    private float widthRatio = -1;
    private float heightRatio = -1;
    private boolean widthBased = true;

    public ScaledRoundedImageView(Context context) {
        super(context);
    }

    public ScaledRoundedImageView(Context context, float widthRatio, float heightRatio) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.widthBased = true;
    }

    public ScaledRoundedImageView(Context context, float widthRatio, float heightRatio, boolean widthBased) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.widthBased = widthBased;
    }


    public ScaledRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the ScaledImageView attribute set, so both views accept the same XML ratio
        // attributes; missing values give -1 and width-based measuring.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaledImageView);
        widthRatio = typedArray.getInteger(0, -1);
        heightRatio = typedArray.getInteger(1, -1);
        widthBased = typedArray.getBoolean(2, true);
        typedArray.recycle();
    }

    public ScaledRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthRatio == -1) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            if (widthBased) {
                // Example: measured width 360 with ratio 1:1 gives a 360 by 360 square.
                setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * heightRatio / widthRatio));
            } else {
                int measuredHeight = getMeasuredHeight();
                // Example: measured height 200 with ratio 16:9 gives width 200*16/9 = 355 after
                // truncation.
                setMeasuredDimension((int) (measuredHeight * widthRatio / heightRatio), measuredHeight);
            }

        }
    }

}
