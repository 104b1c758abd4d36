/*
 * Draws a round progress indicator with a percentage label in one of three styles chosen by type.
 * onSizeChanged passes the new size to ProgressPaints.updateBounds, which fills the shared outer
 * and inner rectangles. onDraw then paints inside those rectangles with the Paint objects that
 * ProgressPaints prepares once. setmSubCurProgress stores the value and redraws, while setType
 * only takes effect on the next draw, and onMeasure makes the view as tall as it is wide unless
 * the height is fixed.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {
    /**
     * Reset to 100 by init and not changed elsewhere here, so each unit of progress sweeps 3.6
     * degrees.
     */
    private int max = 100;
    /**
     * Default style is 2; a value other than 0, 1 or 2 draws nothing, because the switch has no
     * default case.
     */
    private int type = 2;
    private int progress;
    private CircleProgress.ProgressPaints paints;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        this.paints = new CircleProgress.ProgressPaints();
        this.max = 100;
        this.progress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With progress 25 and max 100 the sweep is 90 degrees, drawn clockwise from startAngle.
        float sweep = (float) this.progress * 360.0F / (float) this.max;
        Rect r = new Rect();
        String text = String.valueOf(this.progress + "%");
        // Measures the label so it can be centred vertically: drawText takes a baseline, so the
        // baseline is placed half the text height below the circle centre.
        this.paints.textPaint.getTextBounds(text, 0, text.length(), r);
        int tHeight = r.bottom - r.top;
        switch (this.type) {
            case 0:
                // Type 0 draws a pale full disc, then a progress wedge from the top, then a white
                // disc over innerBounds, so only the part of the wedge between the two rectangles
                // shows, as a ring.
                canvas.drawArc(this.paints.outerBounds, 0.0F, 360.0F,
                        this.paints.fillCenter, this.paints.shadowPaint);
                canvas.drawArc(this.paints.outerBounds, this.paints.startAngle,
                        sweep, this.paints.fillCenter, this.paints.progressPaint);
                canvas.drawArc(this.paints.innerBounds, 0.0F, 360.0F,
                        this.paints.fillCenter, this.paints.arcPaint);
                canvas.drawText(this.progress + "%", this.paints.outerBounds.centerX(),
                        this.paints.outerBounds.centerY() + (float) (tHeight / 2), this.paints.textPaint);
                break;
            case 1:
                // Type 1 draws the same disc and wedge without the inner disc, so the progress
                // shows as a filled pie; the colour set here stays on the shared text paint for
                // later draws.
                this.paints.textPaint.setColor(Color.WHITE);
                canvas.drawArc(this.paints.outerBounds, 0.0F, 360.0F,
                        this.paints.fillCenter, this.paints.shadowPaint);
                canvas.drawArc(this.paints.outerBounds, this.paints.startAngle, sweep,
                        this.paints.fillCenter, this.paints.progressPaint);
                canvas.drawText(this.progress + "%", this.paints.outerBounds.centerX(),
                        this.paints.outerBounds.centerY() + (float) (tHeight / 2), this.paints.textPaint);
                break;
            case 2:
                // fill the circle from the bottom up to the progress level
                float startHeigh = this.paints.outerBounds.height()
                        - (this.paints.outerBounds.height() * this.progress / 100.0F);
                this.paints.textPaint.setColor(Color.WHITE);
                canvas.drawArc(this.paints.outerBounds, 0.0F, 360.0F,
                        this.paints.fillCenter, this.paints.shadowPaint);
                // save and restore bracket the clip so the label drawn afterwards is not clipped
                // to the filled band.
                canvas.save();
                RectF mRectF = new RectF();
                mRectF.set(this.paints.outerBounds.left, startHeigh, this.paints.outerBounds.right,
                        this.paints.outerBounds.bottom);
                canvas.clipRect(mRectF);
                // useCenter is true here whatever fillCenter holds, so the clipped shape is a
                // solid disc.
                canvas.drawArc(this.paints.outerBounds, 0.0F, 360.0F, true,
                        this.paints.progressPaint);
                canvas.restore();
                canvas.drawText(this.progress + "%", this.paints.outerBounds.centerX(),
                        this.paints.outerBounds.centerY() + (float) (tHeight / 2), this.paints.textPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height is resolved from the width size, not height. Under EXACTLY the spec height wins;
        // under AT_MOST it becomes min(width, limit).
        width = resolveSize(width, widthMeasureSpec);
        // For example, a width spec of EXACTLY 300 and a height spec of AT_MOST 500 give a 300 by
        // 300 view; an UNSPECIFIED height also takes the width.
        height = resolveSize(width, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are recomputed only here, so padding set later takes effect only after the next
        // size change.
        this.paints.updateBounds(w, h);
    }

    public void setType(int type) {
        // No invalidate, so the new style appears at the next redraw.
        this.type = type;
    }

    public void setmSubCurProgress(int progress) {
        // The value is not clamped to 0..100; the label shows it as given.
        this.progress = progress;
        this.invalidate();
    }

    class ProgressPaints {
        /**
         * True makes drawArc include the centre, so every arc is drawn as a filled wedge.
         */
        public boolean fillCenter = true;
        /**
         * -90 degrees puts the start of the sweep at twelve o'clock.
         */
        public int startAngle = -90;
        /**
         * Same RGB as progressColor with a lower alpha, used for the disc behind the progress.
         */
        public int backColor = Color.parseColor("#4c7cb42b");
        public int progressColor = Color.parseColor("#cc7cb42b");
        public int ringColor = Color.WHITE;
        /**
         * Zero, so every strokeWidth / 2 term in updateBounds adds nothing.
         */
        public int strokeWidth = 0;
        public RectF outerBounds = new RectF();
        public RectF innerBounds = new RectF();
        public int padding = 8;
        public int textColor = Color.parseColor("#ffffff");
        /**
         * Paint.setTextSize takes pixels, so the label is 16 px on every screen density.
         */
        public int textSize = 16;
        public Paint arcPaint;
        public Paint progressPaint;
        public Paint shadowPaint;
        public Paint textPaint;

        public ProgressPaints() {
            this.arcPaint = new Paint();
            this.arcPaint.setAntiAlias(true);
            this.arcPaint.setStyle(Paint.Style.FILL);
            this.arcPaint.setStrokeWidth(this.strokeWidth);
            this.arcPaint.setColor(this.ringColor);
            this.progressPaint = new Paint();
            this.progressPaint.setAntiAlias(true);
            this.progressPaint.setStyle(Paint.Style.FILL);
            this.progressPaint.setStrokeWidth(this.strokeWidth);
            this.progressPaint.setColor(this.progressColor);
            this.shadowPaint = new Paint();
            this.shadowPaint.setAntiAlias(true);
            this.shadowPaint.setStyle(Paint.Style.FILL);
            this.shadowPaint.setStrokeWidth(this.strokeWidth);
            this.shadowPaint.setColor(this.backColor);
            this.textPaint = new Paint();
            this.textPaint.setAntiAlias(true);
            this.textPaint.setColor(this.textColor);
            this.textPaint.setTextSize(this.textSize);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
        }

        public void updateBounds(int w, int h) {
            // innerBounds is inset by the fixed padding of 8 from the view edges and ignores the
            // view's own padding; a 200 by 200 view gives 8 to 192 on both axes.
            this.innerBounds.set((float) (this.strokeWidth / 2 + this.padding),
                    (float) (this.strokeWidth / 2 + this.padding),
                    (float) (w - this.strokeWidth / 2 - this.padding),
                    (float) (h - this.strokeWidth / 2 - this.padding));
            int paddingLeft = CircleProgress.this.getPaddingLeft();
            int paddingRight = CircleProgress.this.getPaddingRight();
            int paddingTop = CircleProgress.this.getPaddingTop();
            int paddingBottom = CircleProgress.this.getPaddingBottom();
            // outerBounds follows the view's padding, so with no padding it covers the whole view,
            // e.g. 0 to 200.
            this.outerBounds.set((float) (paddingLeft + this.strokeWidth / 2),
                    (float) (paddingTop + this.strokeWidth / 2),
                    (float) (w - paddingRight - this.strokeWidth / 2),
                    (float) (h - paddingBottom - this.strokeWidth / 2));
        }
    }
}
