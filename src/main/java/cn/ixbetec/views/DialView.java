/*
 * Draws text along a circle. The constructor builds an oval path and a paint once from the given
 * size. onDraw strokes the circle, writes the text along the path, then rotates the view by an
 * angle from the text's share of the circumference.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * 沿圆形路径绘制文字的view
 */
public class DialView extends TextView {

    Path path = new Path();
    int viewWidth = 0;
    int viewHeight = 0;
    float radius = 0;

    private Paint paint;

    public DialView(Context context, int viewWidth, int viewHeight) {
        super(context);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        initCircle();

    }

    private void initCircle(){

        // The oval is inset by twice the text size plus 6 px; onDraw shifts the canvas by one text
        // size so it sits inside that margin.
        RectF rectf = new RectF(0, 0, viewWidth - getTextSize() * 2 - 6, viewHeight - getTextSize() * 2 - 6);
        radius = rectf.width() / 2f;
        path.addOval(rectf, Path.Direction.CCW);

        paint = new Paint();
        paint.setAntiAlias(true);
        // The colour is captured once here, so later text colour changes do not reach this paint.
        paint.setColor(this.getCurrentTextColor());
        paint.setStrokeWidth(1);
        // Fixed 22 px, independent of the TextView text size that sets the offsets.
        paint.setTextSize(22);
        paint.setTextAlign(Paint.Align.RIGHT);

    }
    @Override
    protected void onDraw(Canvas canvas) {

        canvas.translate(getTextSize(), getTextSize());
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // Example: radius 100 gives a circumference of about 628; text 314 wide spans about 180
        // degrees, so the angle is 90 - 90 = 0.
        int angle = (int) (90 - measureTextWidth(paint,this.getText().toString()) / (Math.PI * 2 * radius) * 360 / 2);
        canvas.drawTextOnPath(this.getText().toString(), path, 0, getTextSize(), paint);
        this.setRotation(angle);
    }

    /**
     * Sums each character's width rounded up; null or empty text gives 0.
     */
    public int measureTextWidth(Paint paint,String str) {
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

}
