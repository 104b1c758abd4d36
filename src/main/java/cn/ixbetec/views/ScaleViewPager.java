/*
 * A ViewPager whose measured size follows a fixed width-to-height ratio, taken from constructor
 * arguments or layout attributes; with no ratio it measures like a plain ViewPager. matchWidth
 * picks which measured side stays and which one is derived.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.ixbetec.R;

public class ScaleViewPager extends ViewPager {
    /**
     * -1 means no ratio; onMeasure checks only ratioWidth for it.
     */
    private float ratioWidth = -1;
    private float ratioHeight = -1;
    /**
     * When true the width is kept and the height derived; when false the reverse.
     */
    private boolean matchWidth = true;

    public ScaleViewPager(Context context) {
        super(context);
    }

    public ScaleViewPager(Context context, float ratioWidth, float ratioHeight) {
        super(context);
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        matchWidth = true;
    }

    public ScaleViewPager(Context context, float ratioWidth, float ratioHeight, boolean matchWidth) {
        super(context);
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.matchWidth = matchWidth;
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the ScaledImageView attribute set by index: 0 ratio width, 1 ratio height, 2
        // matchWidth. The ratios are read as integers, so from XML they are whole numbers, while
        // the float constructors allow fractions. Missing values default to no ratio and width
        // matching.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScaledImageView);
        ratioWidth = attributes.getInteger(0, -1);
        ratioHeight = attributes.getInteger(1, -1);
        matchWidth = attributes.getBoolean(2, true);
        attributes.recycle();
    }

    /**
     * After the resize, super measures the children again at the new size. With matchWidth, the
     * width is kept and the height derived: 16:9 at width 1080 gives 607. Otherwise the width is
     * derived from the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no ratio the size measured by super is kept as it is.
        if (ratioWidth == -1f) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            if (matchWidth) {
                int width = getMeasuredWidth();
                setMeasuredDimension(width, (int) (width * ratioHeight / ratioWidth));
            } else {
                int height = getMeasuredHeight();
                setMeasuredDimension((int) (height * ratioWidth / ratioHeight), height);
            }
            // EXACTLY specs pin the pager and its pages to the derived size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

    }
}
