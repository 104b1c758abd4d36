/*
 * Draws a circular progress indicator with the percentage text at its centre, in one of three
 * styles chosen by type. The view's size arrives through onSizeChanged and is handed to the
 * ProgressPainter, and onDraw then reads that painter's rect, innerRect, paints, startAngle and
 * useCenter. setmSubCurProgress stores the value and invalidates to get a redraw, while setType
 * only stores the style for the next draw.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条
 */
public class CircleProgress extends View {
    //最大进度
    private int max = 100;

    //当前进度
    private int progress;

    //画笔
    private ProgressPainter painter;

    /**
     * Drawing style read by onDraw: 0 is a ring with an inner disc drawn over the centre, 1 is an
     * arc over the background circle, and 2 fills the circle from the bottom; any other value
     * draws nothing.
     */
    private int type = 2;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPainter();
    }

    /**
     * 初始化画笔
     */
    private void initPainter() {
        painter = new ProgressPainter(this);

        this.max = 100;
        this.progress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Degrees of arc to sweep, e.g. progress 25 with max 100 gives 25 * 360 / 100 = 90.
        float sweep = progress * 360f / max;

        Rect rectText = new Rect();
        String currentText = progress + "%";
        painter.textPaint.getTextBounds(currentText, 0, currentText.length(), rectText);
        // Taken from the text's bounds so that adding half of it to the centre Y puts the baseline
        // where the digits sit vertically centred; the halving is integer division.
        int textHeight = rectText.bottom - rectText.top;

        switch (type) {
            case 0:
                canvas.drawArc(painter.rect, 0, 360, painter.useCenter, painter.backgroundPaint);
                canvas.drawArc(painter.rect, painter.startAngle, sweep, painter.useCenter, painter.progressPaint);
                canvas.drawArc(painter.innerRect, 0, 360, painter.useCenter, painter.innerPaint);
                canvas.drawText(progress + "%", painter.rect.centerX(), painter.rect.centerY() + textHeight / 2, painter.textPaint);
                break;
            case 1:
                // Sets the colour on the painter's shared text paint, so it stays white for any
                // later draw, including one with type 0.
                painter.textPaint.setColor(Color.WHITE);
                canvas.drawArc(painter.rect, 0, 360, painter.useCenter, painter.backgroundPaint);
                canvas.drawArc(painter.rect, painter.startAngle, sweep, painter.useCenter, painter.progressPaint);
                canvas.drawText(progress + "%", painter.rect.centerX(), painter.rect.centerY() + textHeight / 2, painter.textPaint);
                break;
            case 2:
                // Top edge of the fill, measured from zero: a rect 200 high at progress 25 gives
                // 200 - 50 = 150, so the lowest quarter is filled.
                float proY = painter.rect.height() - (painter.rect.height() * (float) progress / 100);
                painter.textPaint.setColor(Color.WHITE);

                canvas.drawArc(painter.rect, 0, 360, painter.useCenter, painter.backgroundPaint);
                // The clip is saved and restored so that it limits only the fill and not the
                // percentage text drawn afterwards.
                canvas.save();
                RectF rectF = new RectF();
                rectF.set(painter.rect.left, proY, painter.rect.right, painter.rect.bottom);
                canvas.clipRect(rectF);
                // A full 360-degree arc, of which only the part below proY survives the clip.
                canvas.drawArc(painter.rect, 0, 360, true, painter.progressPaint);
                canvas.restore();
                canvas.drawText(progress + "%", painter.rect.centerX(), painter.rect.centerY() + textHeight / 2, painter.textPaint);
                break;
        }
    }

    /**
     * 设置子进度
     */
    public void setmSubCurProgress(int curProgress) {
        // Invalidating makes onDraw recompute the sweep and the fill for the new value.
        this.progress = curProgress;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are resolved from the width size, so the view is square unless the
        // height spec forces a change; e.g. width 300 under an AT_MOST 200 height gives 300 by
        // 200.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(
                resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The new width and height go to the painter, which holds the rect and innerRect that
        // onDraw draws into.
        super.onSizeChanged(w, h, oldw, oldh);
        //设置坐标
        painter.updateBounds(w, h);
    }
}
