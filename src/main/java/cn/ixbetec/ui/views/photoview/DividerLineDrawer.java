/*
 * Draws up to four solid edge lines (left, right, top, bottom) over a view, each with its own
 * width and color read from the Xcolor styleable attributes. A host creates it, calls init once
 * with its attributes, then calls draw from its onDraw. One Paint is reused and reconfigured for
 * each edge. An edge with width 0 is skipped, so without attributes nothing is drawn.
 */
package cn.ixbetec.ui.views.photoview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.ixbetec.R;

/**
 * 绘制边框
 */
public class DividerLineDrawer {
    /**
     * 上下左右 边框色值
     */
    int leftColor = 0x444444;
    int rightColor = 0x444444;
    int topColor = 0x444444;
    int bottomColor = 0x444444;

    /**
     * 边框宽度
     */
    int leftWidth = 0;
    int rightWidth = 0;
    int topWidth = 0;
    int bottomWidth = 0;

    Paint paint;

    public DividerLineDrawer() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * With null attrs the fields keep their defaults: width 0 and color 0x444444, which has alpha
     * 0 because no alpha byte is set.
     */
    public void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // indices into R.styleable.Xcolor
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.Xcolor);
            // The indices must match the attribute order in the Xcolor styleable. Widths are read
            // as pixel sizes and default to 0, which turns that edge off.
            leftWidth = typedArray.getDimensionPixelSize(
                    3, 0);
            rightWidth = typedArray.getDimensionPixelSize(
                    5, 0);
            bottomWidth = typedArray.getDimensionPixelSize(
                    1, 0);
            topWidth = typedArray.getDimensionPixelSize(
                    7, 0);

            leftColor = typedArray.getColor(
                    2, 0x444444);
            rightColor = typedArray.getColor(
                    4, 0x444444);
            bottomColor = typedArray.getColor(
                    0, 0x444444);
            topColor = typedArray.getColor(
                    6, 0x444444);
            // recycle returns the TypedArray to the framework, so it must not be read after this.
            typedArray.recycle();
        }
    }

    /**
     * Lines are bounded by the view's own width and height, in the canvas's coordinates, not by
     * its position in the parent.
     */
    public void draw(Canvas canvas, View view) {
        float space;
        int right = view.getWidth();
        int bottom = view.getHeight();
        // draw left line
        if (leftWidth > 0) {
            // A line's stroke is centered on its path, so offsetting by half the width keeps the
            // whole stroke inside the view. For example, leftWidth 6 draws at x=3 and covers x 0
            // to 6.
            space = halfWidth(leftWidth);
            if (this.paint != null) {
                this.paint.setColor(leftColor);
                this.paint.setStrokeWidth(leftWidth);
                canvas.drawLine(space, 0, space, bottom, paint);
            }
        }

        // draw right line
        if (rightWidth > 0) {
            space = halfWidth(rightWidth);
            if (this.paint != null) {
                this.paint.setColor(rightColor);
                this.paint.setStrokeWidth(rightWidth);
                // Mirrored from the right edge: with a width of 100 and rightWidth 6, the line
                // sits at x=97 and covers 94 to 100.
                canvas.drawLine(right - space, 0, right - space, bottom, paint);
            }
        }

        // draw top line
        if (topWidth > 0) {
            space = halfWidth(topWidth);
            if (this.paint != null) {
                this.paint.setColor(topColor);
                this.paint.setStrokeWidth(topWidth);
                canvas.drawLine(0, space, right, space, paint);
            }
        }

        // draw bottom line
        if (bottomWidth > 0) {
            space = halfWidth(bottomWidth);
            if (this.paint != null) {
                this.paint.setColor(bottomColor);
                paint.setStrokeWidth(bottomWidth);
                canvas.drawLine(0, bottom - space, right, bottom - space, paint);
            }
        }
    }

    /**
     * The fallback of 1 applies only to widths of 0 or less, and draw never passes those because
     * each edge needs a width above 0. For example, a width of 1 gives 0.5.
     */
    private float halfWidth(float width) {
        float space = width / 2;
        if (space <= 0) space = 1;
        return space;
    }
}
