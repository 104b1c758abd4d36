// Stand-in for com.lorrovia.scantool (not served): an ImageView showing the crop quadrilateral over the picture; a corner follows the finger.
package com.lorrovia.scantool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Map;

public class CropImageView extends ImageView {
    public enum Corner {
        LT, TR, RB, BL
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<Corner, Point> cropPoints;
    private float ratio = 1;
    private float offsetX;
    private float offsetY;
    private Point dragged;

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF00A0FF);
    }

    public void setCropPiontMap(Map<Corner, Point> cropPoints) {
        this.cropPoints = cropPoints;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void reset() {
        cropPoints = null;
        ratio = 1;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null) {
            return;
        }
        Path path = new Path();
        for (Corner corner : Corner.values()) {
            Point p = cropPoints.get(corner);
            float x = p.x * ratio + offsetX, y = p.y * ratio + offsetY;
            if (corner == Corner.LT) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 20, paint);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null) {
            return false;
        }
        float x = (event.getX() - offsetX) / ratio, y = (event.getY() - offsetY) / ratio;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (Point p : cropPoints.values()) {
                if (dragged == null || Math.hypot(p.x - x, p.y - y) < Math.hypot(dragged.x - x, dragged.y - y)) {
                    dragged = p;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
            dragged.set((int) x, (int) y);
            invalidate();
        }
        return true;
    }
}
