/*
 * Draws a stroked box over the view for each face in a list of normalized rectangles, and below
 * each box a rounded filled label with an upward arrow and centered text. setFaceInfo stores the
 * list and invalidates the view. onDraw then scales each rectangle by the view's current width and
 * height, records the scaled rectangles in faceRects and draws them. getFaceRects returns that
 * same list, so it reflects only the last draw pass.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public class FaceMaskView extends View {
    private Paint borderPaint;
    private List<FaceInfo> faceInfos;
    private Paint textPaint;
    private Paint fillPaint;
    private int cornerRadius;
    private int padding;
    private Path arrowPath;
    private int arrowSize;
    /**
     * Reused across draws: onDraw clears and refills it in faceInfos order, and getFaceRects hands
     * out this instance itself.
     */
    private LinkedList<RectF> faceRects;

    public FaceMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = null;
        faceInfos = null;
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(2131558449));
        borderPaint.setStrokeWidth(5.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint(1);
        textPaint.setStrokeWidth(3.0F);
        textPaint.setColor(-1);
        textPaint.setTextSize(getResources().getDimensionPixelSize(2131361932));
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(2131558454));
        cornerRadius = getResources().getDimensionPixelSize(2131361938);
        padding =  getResources().getDimensionPixelSize(2131361936);
        arrowPath = new Path();
        arrowSize = getResources().getDimensionPixelSize(2131361937);
        faceRects = new LinkedList<RectF>();
    }

    /**
     * Keeps the caller's list reference; passing null stops face drawing from the next pass on.
     */
    public void setFaceInfo(List<FaceInfo> faceInfos) {
        this.faceInfos = faceInfos;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faceInfos != null) {
            faceRects.clear();
            for (FaceInfo faceInfo : faceInfos) {
                // Coordinates are fractions of the view size, e.g. left 0.25 on a 400-pixel-wide
                // view gives x 100.
                RectF faceRect = toViewRect(faceInfo.getRect());
                faceRects.add(faceRect);
                canvas.drawRect(faceRect, borderPaint);
                RectF labelRect = computeLabelRect(faceRect, faceInfo.label);
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, fillPaint);
                arrowPath.reset();
                // The triangle's apex is arrowSize above the label's top center, and its base is
                // 2*arrowSize wide along that top edge.
                arrowPath.moveTo(labelRect.centerX(), labelRect.top - arrowSize);
                arrowPath.lineTo(labelRect.centerX() + arrowSize, labelRect.top);
                arrowPath.lineTo(labelRect.centerX() - arrowSize, labelRect.top);
                arrowPath.close();
                canvas.drawPath(arrowPath, fillPaint);
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // Centers the text vertically: with label top 200, bottom 260, font top -30 and
                // bottom 8, textY = (460 - 8 + 30) / 2 = 241.
                float textY = (labelRect.bottom + labelRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2.0F;
                canvas.drawText(faceInfo.label, labelRect.centerX(), textY, textPaint);
                canvas.save();
            }
        }
    }

    /**
     * Moves the label's text bounds so their center x matches the face box center and their top
     * sits 50 pixels under the box bottom, then extends right and bottom by padding. For example,
     * bounds 0..80 with a face center of 200 become 160..240+padding. The label must be non-null.
     */
    private RectF computeLabelRect(RectF faceRect, String label) {
        Rect rect = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), rect);
        rect.offsetTo((int)faceRect.centerX() - rect.centerX(), (int) faceRect.bottom + 50);
        rect.set(rect.left, rect.top, rect.right + padding, rect.bottom + padding);
        return new RectF(rect);
    }

    /**
     * Before layout, width and height are 0, so every rectangle collapses to the origin.
     */
    private RectF toViewRect(RectF normalized) {
        return new RectF(getWidth() * normalized.left, getHeight() * normalized.top, getWidth() * normalized.right, getHeight() * normalized.bottom);
    }

    public List<RectF> getFaceRects() {
        return faceRects;
    }


}
