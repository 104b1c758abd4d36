// Stand-in for the com.github.lorrovia ratio views (not served): an ImageView that keeps the width:height ratio set with a(mode, w, h).
package com.github.lorrovia.widget.ratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.lorrovia.widget.ratioview.a.a_2;

public class RatioImageView extends ImageView {
    private a_2 mode;
    private float ratioWidth;
    private float ratioHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the ratio: with FIX_WIDTH the height follows the width, with FIX_HEIGHT the width follows the height. */
    public void a(a_2 mode, float width, float height) {
        this.mode = mode;
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mode == a_2.FIX_WIDTH) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) * ratioHeight / ratioWidth);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (mode == a_2.FIX_HEIGHT) {
            int width = Math.round(MeasureSpec.getSize(heightMeasureSpec) * ratioWidth / ratioHeight);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
