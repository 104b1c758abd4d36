/*
 * Image view that keeps a fixed width-to-height ratio: after the base ImageView measures,
 * onMeasure keeps the measured width or height and derives the other side from the two ratio
 * fields, which come from constructor arguments or from the ScaledImageView styleable; a
 * widthRatio of -1 leaves the measured size as it is.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ixbetec.R;

public class ScaledImageView extends ImageView {

    private float widthRatio = -1;
    private float heightRatio = -1;
    private boolean widthBased = true;

    public ScaledImageView(Context context) {
        super(context);
    }

    public ScaledImageView(Context context, float widthRatio, float heightRatio) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.widthBased = true;
    }

    public ScaledImageView(Context context, float widthRatio, float heightRatio, boolean widthBased) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.widthBased = widthBased;
    }


    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaledImageView);
        // XML ratios are read as integers; absent ones fall back to -1 and width-based measuring.
        widthRatio = typedArray.getInteger(0, -1);
        heightRatio = typedArray.getInteger(1, -1);
        widthBased = typedArray.getBoolean(2, true);
        typedArray.recycle();
    }

    /**
     * Attributes are not read here, so a view built this way measures like a plain ImageView.
     */
    public ScaledImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthRatio == -1) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            if (widthBased) {
                // Example: measured width 500 with ratio 5:4 gives height 500*4/5 = 400, truncated
                // by the int cast.
                setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * heightRatio / widthRatio));
            } else {
                int measuredHeight = getMeasuredHeight();
                // Example: measured height 300 with ratio 5:4 gives width 300*5/4 = 375.
                setMeasuredDimension((int) (measuredHeight * widthRatio / heightRatio), measuredHeight);
            }

        }
    }

}
