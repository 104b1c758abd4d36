/*
 * Fills one opaque circle in circleColor whose radius and centre depth are both 2.5 times half the
 * view's width, so only the top of the circle shows, touching the view's top edge. With width 200
 * the centre is (100, 250) and the radius 250, so the circle's top sits at y = 0.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GuideCircleView extends View {

    private Context context;
    private Paint paint;

    private int circleColor = 0;

    public GuideCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public GuideCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public void setup(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Invalidates so the new colour shows on the next draw; the default of 0 draws black, because
     * alpha is always forced to 255.
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = this.getWidth() / 2;
        // The colour's own alpha is ignored, so translucent colours are drawn fully opaque.
        paint.setARGB(255, Color.red(circleColor), Color.green(circleColor), Color.blue(circleColor));
        //圆心下移，使圆的顶端与视图顶部相切
        canvas.drawCircle(width, width * 2.5f, width * 2.5f, paint);
        super.onDraw(canvas);
    }
}
