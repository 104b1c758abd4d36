/*
 * Image view that strokes a 6-pixel blue rectangle around the canvas clip bounds after the image
 * is drawn, but only while its clicked flag is set. setClick stores the flag and invalidates, so
 * the next onDraw adds or drops the border.
 */
package cn.ixbetec.ui.views.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class BorderImageView extends ImageView {


    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        String borderColor = attrs.getAttributeValue(xmlNamespace, "BorderColor");
        if (borderColor != null) {
            Color.parseColor(borderColor);
        }
        initPaint();
    }

    private String xmlNamespace = "http://xmlns.example";
    Paint borderPaint;

    private void initPaint() {
        // Stroke style draws only the outline. The 6f stroke is centered on the rectangle edge, so
        // about half of it can fall outside the clip bounds and be cut.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6f);
        borderPaint.setColor(Color.parseColor("#039ae3"));
        borderPaint.setAntiAlias(true);
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean clicked;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
    }

    public void setClick(boolean clicked) {
        this.clicked = clicked;
        // invalidate schedules a redraw, so the border change shows up without any other input.
        invalidate();
    }


    public void drawBorder(Canvas canvas) {
        if (isClicked()) {
            // The rectangle follows the canvas clip bounds rather than the view size, so it
            // matches whatever clip is set when onDraw runs.
            canvas.drawRect(canvas.getClipBounds(), borderPaint);
        }
    }

}
